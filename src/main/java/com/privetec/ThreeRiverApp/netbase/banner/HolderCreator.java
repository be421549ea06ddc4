/*
 * Factory interface that supplies a ViewHolder of type VH.
 */
package com.privetec.ThreeRiverApp.netbase.banner;

public interface HolderCreator<VH extends ViewHolder> {
    VH createViewHolder();
}
