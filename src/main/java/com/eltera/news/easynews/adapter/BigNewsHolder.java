/*
 * Looks up its views once, in the constructor; bind then fills them for each ChannelData and reads
 * the NewsListAdapter's loadImages flag at bind time, so a change to the flag applies to rows
 * bound afterwards.
 */
package com.eltera.news.easynews.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltera.news.DrawableResources;
import com.eltera.news.IdResources;
import com.eltera.news.easynews.model.ChannelData;
import com.eltera.news.easynews.model.EasyNewsData.EasyNews;
import com.squareup.picasso.Picasso;

/**
 * Row with one large image for news of type "meinv" with one or two images (type 3). It shares
 * the big ad row's layout, without the ad tag.
 */
class BigNewsHolder extends RecyclerView.ViewHolder {

    ImageView bigImage;
    ImageView tagImage;
    TextView titleText;
    TextView fromText;
    TextView timeText;
    final NewsListAdapter adapter;
    int viewType;

    BigNewsHolder(NewsListAdapter adapter, View view, int viewType) {
        super(view);
        this.adapter = adapter;
        this.viewType = viewType;
        titleText = (TextView) view.findViewById(IdResources.tv_title);
        fromText = (TextView) view.findViewById(IdResources.tv_from);
        timeText = (TextView) view.findViewById(IdResources.tv_time);
        bigImage = (ImageView) view.findViewById(IdResources.iv_big);
        tagImage = (ImageView) view.findViewById(IdResources.iv_tag);
        // The params object is changed in place, without setLayoutParams, which gives every row of
        // this holder the adapter's bigImageHeight instead of the layout's height.
        ViewGroup.LayoutParams imageParams = bigImage.getLayoutParams();
        imageParams.height = adapter.bigImageHeight;
    }

    void bind(ChannelData data, int position) {
        // Set on every bind, so a recycled row never shows the tag.
        tagImage.setVisibility(View.GONE);
        // Throws ClassCastException unless data holds an EasyNews, so only news items may reach
        // this holder.
        EasyNews easyNews = (EasyNews) data.data;
        titleText.setText(easyNews.getTopic());
        fromText.setText(easyNews.getSource());
        // The time text is the ChannelData's lastTime, not EasyNews.date.
        timeText.setText(data.lastTime);
        if (adapter.loadImages) {
            // Only the first image is loaded, so getMiniimg must return a non-empty list; the
            // default drawable shows while loading and when loading fails.
            Picasso.with(bigImage.getContext()).load(easyNews.getMiniimg().get(0).getSrc()).placeholder(DrawableResources.ic_news_defalut)
                    .error(DrawableResources.ic_news_defalut).into(bigImage);
        } else {
            bigImage.setImageResource(DrawableResources.ic_news_defalut);
        }

        // The adapter position that ChannelClickListener reads back.
        itemView.setTag(position);
    }
}
