/*
 * Builds and fills one carousel page: createView makes a stretched ImageView and keeps it, and
 * bindView loads the ad's download URL into that same view with Picasso.
 */
package com.eltera.news.easynews.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.eltera.news.DrawableResources;
import com.eltera.news.easynews.ads.AdViewFactory;
import com.eltera.update.AdData.Ad;
import com.squareup.picasso.Picasso;

class AdImageHolder extends AdViewFactory {

    private ImageView adImage;
    final AdImageFactoryProvider provider;

    AdImageHolder(AdImageFactoryProvider provider) {
        this.provider = provider;
    }

    @Override
    public View createView(Context context) {
        adImage = new ImageView(context);
        adImage.setScaleType(ImageView.ScaleType.FIT_XY);
        return adImage;
    }

    @Override
    public void bindView(Context context, int position, Object data) {
        // The data must be an Ad; while loading, or if the load fails, the view shows the default
        // news drawable.
        Ad ad = (Ad) data;
        Picasso.with(context).load(ad.getDownloadurl()).placeholder(DrawableResources.ic_news_defalut).error
                (DrawableResources.ic_news_defalut).into(adImage);
    }
}
