package com.privetec.ThreeRiverApp.activities;

/**
 * Web page opened from the mine tab. Takes the "url" extra of H5Activity; its caller sends no
 * "title".
 */
public class H5AppActivity extends H5Activity {
}
