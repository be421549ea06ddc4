/*
 * A support Fragment whose constructor takes an activity and a position but keeps neither; the
 * annotation silences lint's check on non-default fragment constructors.
 */
package com.privetec.ThreeRiverApp.fragments;

import android.annotation.SuppressLint;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

@SuppressLint("ValidFragment")
public class WealthListFragment extends Fragment {
    public WealthListFragment( FragmentActivity context, int position) {
    }
}
