/*
 * Shows one row with three equal thumbnails under the title, for news and ads that carry at least
 * three images. The constructor sizes all three images to the adapter's itemWidth by itemHeight,
 * so on a 1080-pixel screen with 156 pixels of margin each is 308 by 231. bind takes the first
 * three image URLs from either the news thumbnails or the ad image list and loads them with
 * Picasso, or shows the default drawable when image loading is off.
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

import java.util.List;

public class ThreePicHolder extends RecyclerView.ViewHolder {

    /**
     * View types: TYPE for news, TYPE_AD for ads; both inflate the same three-image layout.
     */
    public final static int TYPE = 2;
    public final static int TYPE_AD = 7;

    ImageView leftImage;
    ImageView centerImage;
    ImageView rightImage;
    ImageView tagImage;
    TextView titleText;
    TextView fromText;
    TextView timeText;
    final NewsListAdapter adapter;
    int viewType;

    public ThreePicHolder(NewsListAdapter adapter, View view, int viewType) {
        super(view);
        this.viewType = viewType;
        this.adapter = adapter;
        titleText = (TextView) view.findViewById(IdResources.tv_title);
        fromText = (TextView) view.findViewById(IdResources.tv_from);
        timeText = (TextView) view.findViewById(IdResources.tv_time);
        leftImage = (ImageView) view.findViewById(IdResources.iv_left);
        centerImage = (ImageView) view.findViewById(IdResources.iv_center);
        rightImage = (ImageView) view.findViewById(IdResources.iv_right);
        tagImage = (ImageView) view.findViewById(IdResources.iv_tag);
        // Each image's params are edited in place to the shared thumbnail size.
        ViewGroup.LayoutParams imageParams = leftImage.getLayoutParams();
        imageParams.width = adapter.itemWidth;
        imageParams.height = adapter.itemHeight;

        imageParams = centerImage.getLayoutParams();
        imageParams.width = adapter.itemWidth;
        imageParams.height = adapter.itemHeight;

        imageParams = rightImage.getLayoutParams();
        imageParams.width = adapter.itemWidth;
        imageParams.height = adapter.itemHeight;
    }

    public void bind(ChannelData data, int position) {
        String title = "";
        String source = "";
        String leftImageUrl = "";
        String centerImageUrl = "";
        String rightImageUrl = "";

        // getItemViewType chooses this layout only for news with three or more thumbnails, so
        // indexes 0 to 2 exist; any extra thumbnails are not shown.
        if (data.isNews()) {
            EasyNews easyNews = (EasyNews) data.data;
            // Hides the ad tag; the ad branch shows it.
            tagImage.setVisibility(View.GONE);
            title = easyNews.getTopic();
            source = easyNews.getSource();
            leftImageUrl = easyNews.getMiniimg().get(0).getSrc();
            centerImageUrl = easyNews.getMiniimg().get(1).getSrc();
            rightImageUrl = easyNews.getMiniimg().get(2).getSrc();
        } else if (data.isAd()) {
            NewsAd newsAd = (NewsAd) data.data;
            tagImage.setVisibility(View.VISIBLE);
            title = newsAd.getTitle();
            source = newsAd.getSource();
            List<String> images = newsAd.getImage();
            leftImageUrl = images.get(0);
            centerImageUrl = images.get(1);
            rightImageUrl = images.get(2);
        }

        titleText.setText(title);
        fromText.setText(source);
        timeText.setText(data.lastTime);
        // With loading off, no request is made and each image shows the default drawable.
        if (adapter.loadImages) {
            Picasso.with(leftImage.getContext()).load(leftImageUrl).placeholder
                    (DrawableResources.ic_news_defalut).error(DrawableResources.ic_news_defalut).into(leftImage);
            Picasso.with(centerImage.getContext()).load(centerImageUrl).placeholder
                    (DrawableResources.ic_news_defalut).error(DrawableResources.ic_news_defalut).into(centerImage);
            Picasso.with(rightImage.getContext()).load(rightImageUrl).placeholder
                    (DrawableResources.ic_news_defalut).error(DrawableResources.ic_news_defalut).into(rightImage);
        } else {
            leftImage.setImageResource(DrawableResources.ic_news_defalut);
            centerImage.setImageResource(DrawableResources.ic_news_defalut);
            rightImage.setImageResource(DrawableResources.ic_news_defalut);
        }
        // Adapter position including the header, read back by ChannelClickListener on click.
        itemView.setTag(position);
    }
}
