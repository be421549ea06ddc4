package com.privetec.ThreeRiverApp.activities;

/**
 * Invitation page. Takes the same "url" and "title" extras as H5Activity.
 */
public class AppH5Activity extends H5Activity {
}
