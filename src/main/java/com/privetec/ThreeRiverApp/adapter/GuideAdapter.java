/*
 * Declares an empty class, with no fields or methods, in the adapter package.
 */
package com.privetec.ThreeRiverApp.adapter;

public class GuideAdapter  {
}
