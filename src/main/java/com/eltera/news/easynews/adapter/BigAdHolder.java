/*
 * Shows an ad row with one large image, title, source and time, and holds the view-type numbers
 * the news adapter uses for the header carousel and the big layouts. The image height comes from
 * the adapter's precomputed bigImageHeight. Binding tags the row with its adapter position for the
 * shared click listener.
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
import com.eltera.news.easynews.model.NewsAdData.NewsAd;
import com.squareup.picasso.Picasso;

public class BigAdHolder extends RecyclerView.ViewHolder {
    /**
     * View type of the ads carousel header at position 0.
     */
    public final static int TYPE_ADS = 10;
    public final static int TYPE_BIG = 3;
    public final static int TYPE_BIG_AD = 9;

    ImageView bigImage;
    ImageView tagImage;
    TextView titleText;
    TextView fromText;
    TextView timeText;
    final NewsListAdapter adapter;
    int viewType;

    public BigAdHolder(NewsListAdapter adapter, View view, int viewType) {
        super(view);
        this.adapter = adapter;
        this.viewType = viewType;
        titleText = (TextView) view.findViewById(IdResources.tv_title);
        fromText = (TextView) view.findViewById(IdResources.tv_from);
        timeText = (TextView) view.findViewById(IdResources.tv_time);
        bigImage = (ImageView) view.findViewById(IdResources.iv_big);
        tagImage = (ImageView) view.findViewById(IdResources.iv_tag);
        // Only the height is overridden; the width stays as the layout defines it.
        ViewGroup.LayoutParams imageParams = bigImage.getLayoutParams();
        imageParams.height = adapter.bigImageHeight;

    }

    public void bind(ChannelData data, int position) {
        tagImage.setVisibility(View.VISIBLE);
        NewsAd newsAd = (NewsAd) data.data;
        String title = newsAd.getTitle();
        String source = newsAd.getSource();
        // getItemViewType picks TYPE_BIG_AD only for ads with at least one image, so index 0
        // exists.
        String bigImageUrl = newsAd.getImage().get(0);

        titleText.setText(title);
        fromText.setText(source);
        timeText.setText(data.lastTime);
        if (adapter.loadImages) {

            Picasso.with(bigImage.getContext()).load(bigImageUrl).placeholder(DrawableResources.ic_news_defalut)
                    .error(DrawableResources.ic_news_defalut).into(bigImage);
        } else {
            bigImage.setImageResource(DrawableResources.ic_news_defalut);
        }

        // The tag is the adapter position, header included; ChannelClickListener subtracts the
        // header count to find the row.
        itemView.setTag(position);
    }

}
