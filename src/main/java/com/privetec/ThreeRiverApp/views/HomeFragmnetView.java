/*
 * Extends BaseView with eight callbacks, each handing one entity or list to the implementer.
 * Unlike most views here, it declares no no-data callback.
 */
package com.privetec.ThreeRiverApp.views;

import com.privetec.ThreeRiverApp.api.BaseView;
import com.privetec.ThreeRiverApp.netbase.entity.HomeHot;
import com.privetec.ThreeRiverApp.netbase.entity.HomeHotProduct;
import com.privetec.ThreeRiverApp.netbase.entity.RecommendedProducts;
import com.privetec.ThreeRiverApp.netbase.entity.RotationChart;
import com.privetec.ThreeRiverApp.netbase.entity.ShareInfo;
import com.privetec.ThreeRiverApp.netbase.entity.UserBaseInfo;

import java.util.List;

public interface HomeFragmnetView  extends BaseView {
    void setData(RotationChart data);

    /**
     * setGiveProduct, setExchangeProduct and setRecommendedProduct all take
     * List<RecommendedProducts>, so the method called, not the element type, tells the lists
     * apart.
     */
    void setGiveProduct(List<RecommendedProducts> data);

    void setExchangeProduct(List<RecommendedProducts> data);

    void setShareInfo(ShareInfo data);

    /**
     * Takes the nested HomeHot.HotList elements rather than HomeHot itself.
     */
    void setDataHot(List<HomeHot.HotList> data);

    void setUserInfo(UserBaseInfo data);

    void setRecommendedProduct(List<RecommendedProducts> data);

    void setHomeHotProduct(List<HomeHotProduct> data);
}
