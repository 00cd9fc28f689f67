/*
 * Shows one row with a single thumbnail beside the title, used for single-image news and for the
 * two single-image ad types. Its image is sized to the adapter's itemWidth by itemHeight. bind
 * fills the text and image from either a news item or an ad, hiding the ad tag for news.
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
import com.eltera.news.easynews.model.NewsAdData.NewsAd;
import com.squareup.picasso.Picasso;

public class RightImageHolder extends RecyclerView.ViewHolder {

    /**
     * View types: TYPE_LF for news, TYPE_AD and TYPE_ADS_JD for ads; onCreateViewHolder inflates
     * the same layout for all three.
     */
    public final static int TYPE_LF = 1;
    public final static int TYPE_AD = 6;
    public final static int TYPE_ADS_JD = 8;

    ImageView rightImage;
    ImageView tagImage;
    TextView titleText;
    TextView fromText;
    TextView timeText;
    final NewsListAdapter adapter;
    int viewType;

    public RightImageHolder(NewsListAdapter adapter, View view, int viewType) {
        super(view);
        this.adapter = adapter;
        this.viewType = viewType;
        titleText = (TextView) view.findViewById(IdResources.tv_title);
        fromText = (TextView) view.findViewById(IdResources.tv_from);
        timeText = (TextView) view.findViewById(IdResources.tv_time);
        rightImage = (ImageView) view.findViewById(IdResources.iv_right);
        tagImage = (ImageView) view.findViewById(IdResources.iv_tag);
        ViewGroup.LayoutParams imageParams = rightImage.getLayoutParams();
        imageParams.width = adapter.itemWidth;
        imageParams.height = adapter.itemHeight;
    }

    public void bind(ChannelData data, int position) {
        String title = "";
        String source = "";
        String rightImageUrl = "";

        if (data.isNews()) {
            tagImage.setVisibility(View.GONE);
            EasyNews easyNews = (EasyNews) data.data;
            title = easyNews.getTopic();
            source = easyNews.getSource();
            // getItemViewType picks this layout only when the news has one or two thumbnails, so
            // index 0 exists.
            rightImageUrl = easyNews.getMiniimg().get(0).getSrc();
        } else if (data.isAd()) {
            tagImage.setVisibility(View.VISIBLE);
            NewsAd newsAd = (NewsAd) data.data;
            // TYPE_ADS_JD ads take their title from the app title and TYPE_AD ads from the plain
            // title; other types leave it empty.
            if (viewType == TYPE_AD || viewType == BigAdHolder.TYPE_BIG_AD) {
                title = newsAd.getTitle();
            } else if (viewType == TYPE_ADS_JD) {
                title = newsAd.getApp_title();
            }
            source = newsAd.getSource();
            rightImageUrl = newsAd.getImage().get(0);
        }

        titleText.setText(title);
        fromText.setText(source);
        timeText.setText(data.lastTime);
        // With loading off, the default drawable is shown instead of fetching the URL.
        if (adapter.loadImages) {
            Picasso.with(rightImage.getContext()).load(rightImageUrl).placeholder(DrawableResources
                    .ic_news_defalut).error(DrawableResources.ic_news_defalut).into(rightImage);
        } else {
            rightImage.setImageResource(DrawableResources.ic_news_defalut);
        }

        // Position tag read by ChannelClickListener.
        itemView.setTag(position);
    }

}
