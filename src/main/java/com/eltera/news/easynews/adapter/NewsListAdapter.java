/*
 * Drives the news RecyclerView. It keeps a list of ChannelData rows (news or ads) plus one
 * optional header that hosts the ads carousel, and maps every row to a view type and holder.
 * Adapter positions are offset by getHeaderCount, so position p shows channels.get(p - header).
 * Sizes for thumbnails and big images are computed once from the screen in the constructor and
 * read by the holders when they are built. Binding stores each row's position as the item view
 * tag, which the one shared ChannelClickListener uses to find the clicked row.
 */
package com.eltera.news.easynews.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eltera.news.NewsLayouts;
import com.eltera.news.easynews.ads.AdsLayout;
import com.eltera.update.AdData.Ad;
import com.eltera.news.easynews.model.ChannelData;
import com.eltera.news.easynews.model.EasyNewsData.EasyNews;
import com.eltera.news.easynews.model.EasyNewsData.EasyNews.MiniimgBean;
import com.eltera.news.easynews.model.NewsAdData.NewsAd;
import com.eltera.tools.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 显示新闻列表的Adapter
 * Comments:    对外提供了设置数据{@link #replaceChannels(ArrayList)}和{@link #appendChannels(List)
 * };
 * <br/>             有广告数据时提供轮播广告头{@link AdsContainerHolder};
 * <br/>             {@link #setOnChannelClickListener(ChannelClickCallback)}自动监听整个
 * ItemView的点击事件,不需要设置Item中相关组件;
 * <br/>             {@link #setLoadImages(boolean)}为false时不加载图片,只显示默认图;
 */

public class NewsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String logTag = "NewsListAdapter:";

    /**
     * Receives clicked rows; while null, clicks are ignored.
     */
    ChannelClickCallback listener;
    /**
     * Thumbnail size in pixels, read by the RightImageHolder and ThreePicHolder constructors.
     */
    int itemWidth = 0;
    int itemHeight = 0;
    /**
     * Height of the big image in BigAdHolder: contentWidth times the golden ratio.
     */
    int bigImageHeight = 0;
    int contentWidth = 0;
    private int adsHeight = 0;

    /**
     * Data rows only; the header is not in this list.
     */
    ArrayList<ChannelData> channels = new ArrayList<>();
    protected boolean loadImages = true;
    Context context;
    /**
     * Carousel ads; a null or empty list means there is no header row.
     */
    ArrayList<Ad> ads = null;
    private AdsLayout adsLayout;

    public NewsListAdapter(Context context, ArrayList<Ad> ads) {
        super();
        this.context = context;
        this.ads = ads;
        // Sizes must be ready before any holder is created, since holder constructors read them.
        computeSizes();
        itemClickListener = new ChannelClickListener(this);
    }

    public void setLoadImages(boolean loadImages) {
        this.loadImages = loadImages;
    }

    /**
     * Example: on a screen 1080 pixels wide, with dip2px giving 156 for 52dp and 96 for 32dp,
     * totalWidth is 924, itemWidth 308, itemHeight 231 (4:3), contentWidth 984, bigImageHeight 608
     * (984 x 0.618) and adsHeight 540.
     */
    private void computeSizes() {
        double goldenRatio = (Math.sqrt(5) - 1) / 2;
        int screenWidth = ScreenUtil.getScreenWidth(context);
        int screenHeight = ScreenUtil.getScreenHeight(context);
        adsHeight = screenWidth / 2;
        int margin = ScreenUtil.dip2px(context, 52.0F);
        int totalWidth = screenWidth - margin;
        int minMargin = ScreenUtil.dip2px(context, 32.0F);
        contentWidth = screenWidth - minMargin;
        if (screenHeight > screenWidth) {
            // 竖屏
            itemWidth = totalWidth / 3;
        } else {
            // 横屏
            //这里是三个图片了
            itemWidth = totalWidth / 3;
        }

        itemHeight = (int) (itemWidth * 0.75D);
        bigImageHeight = (int) (contentWidth * goldenRatio);
    }

    /**
     * Null or empty input leaves the current rows untouched. Otherwise the rows are copied in and
     * the caller's list is cleared, so callers must not reuse it.
     */
    public void replaceChannels(ArrayList<ChannelData> channels) {
        if (channels == null || channels.isEmpty()) {
            return;
        }
        this.channels.clear();
        this.channels.addAll(channels);
        channels.clear();
        notifyDataSetChanged();
    }

    public void appendChannels(List<ChannelData> channels) {
        if (channels == null || channels.isEmpty()) {
            return;
        }

        // Insertion starts after the existing rows and the header; with a header and 10 rows, 5
        // new rows are reported at positions 11 to 15.
        int start = this.channels.size() + getHeaderCount();
        int count = channels.size();
        this.channels.addAll(channels);
        // The caller's list is emptied after copying, as in replaceChannels.
        channels.clear();
        notifyItemRangeInserted(start, count);
    }

    /**
     * There is at most one header: 1 when there is at least one carousel ad, otherwise 0.
     */
    final int getHeaderCount() {
        return getAdCount() > 0 ? 1 : 0;
    }

    private int getAdCount() {
        return ads == null ? 0 : ads.size();
    }

    /**
     * Does nothing until getAdsLayout has built the carousel.
     */
    public void startAds() {
        if (adsLayout != null) {
            adsLayout.start();
        }
    }

    public void stopAds() {
        if (adsLayout != null) {
            adsLayout.stop();
        }
    }

    /**
     * Walks back from the end to the last news row, skipping ads, and returns its row key; returns
     * an empty string when there is none.
     */
    public String getLastRowkey() {
        if (!channels.isEmpty()) {
            for (int i = channels.size() - 1; i >= 0; --i) {
                if (channels.get(i).isNews()) {
                    return ((EasyNews) channels.get(i).data).getRowkey();
                }
            }
        }
        return "";
    }

    public void setOnChannelClickListener(ChannelClickCallback listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // 新闻 1:单图, 2:三图, 3:大图;  广告 9:大图, 6和8:单图, 7:多图;  0:无
        if (position == 0 && getHeaderCount() > 0) {
            return BigAdHolder.TYPE_ADS;
        }
        ChannelData data = channels.get(position - getHeaderCount());
        if (data.isNews()) {
            EasyNews easyNews = (EasyNews) data.data;
            List<MiniimgBean> imgsrcs = easyNews.getMiniimg();
            // News with one or two thumbnails uses the single-image layout, or the big layout when
            // its type is "meinv"; three or more use the three-image layout; none falls through to
            // TYPE_NONE.
            if (imgsrcs != null) {
                if (imgsrcs.size() > 0 && imgsrcs.size() < 3) {
                    if (easyNews.getType().equals("meinv")) {
                        return BigAdHolder.TYPE_BIG;
                    }
                    return RightImageHolder.TYPE_LF;
                } else if (imgsrcs.size() >= 3) {
                    return ThreePicHolder.TYPE;
                }
            }
        } else if (data.isAd()) {
            NewsAd newsAd = (NewsAd) data.data;
            // 没有图片为0，一到两张图为1，三张及以上为3
            int adType = 3;
            List<String> adImages = newsAd.getImage();
            if (adImages != null) {
                if (adImages.size() > 0 && adImages.size() < 3) {
                    adType = 1;
                } else if (adImages.size() < 3) {
                    adType = 0;
                }
            } else {
                adType = 0;
            }

            // show_type picks the layout only if there are enough images: "1", "2" and "4" need at
            // least one, and "3" needs at least three. Example: show_type "3" with two images
            // gives adType 1 and ends as TYPE_NONE.
            if (newsAd.getShow_type().equals("1") && adType > 0) {
                return BigAdHolder.TYPE_BIG_AD;
            }
            if (newsAd.getShow_type().equals("2") && adType > 0) {
                return RightImageHolder.TYPE_AD;
            }
            if (newsAd.getShow_type().equals("3") && adType > 1) {
                return ThreePicHolder.TYPE_AD;
            }
            if (newsAd.getShow_type().equals("4") && adType > 0) {
                return RightImageHolder.TYPE_ADS_JD;
            }
        }
        return EmptyHolder.TYPE_NONE;
    }

    /**
     * Creates the carousel once and reuses it, feeding it the current ads, the height, an image
     * factory provider and the click handler.
     */
    public AdsLayout getAdsLayout() {
        if (adsLayout == null) {
            adsLayout = new AdsLayout(context);
            adsLayout.setAdsHeight(adsHeight);
            adsLayout.setAdsViewHolderCreator(new AdImageFactoryProvider(this));
            adsLayout.setAdsData(ads);
            adsLayout.setOnItemClickListener(new AdClickHandler(this));
        }
        return adsLayout;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case RightImageHolder.TYPE_LF:
                View rightImage = LayoutInflater.from(parent.getContext()).inflate(NewsLayouts.item_news_pic_one, parent, false);
                holder = new RightImageHolder(this, rightImage, viewType);
                break;
            case RightImageHolder.TYPE_AD:
                View rightImageAd = LayoutInflater.from(parent.getContext()).inflate(NewsLayouts.item_news_pic_one, parent, false);
                holder = new RightImageHolder(this, rightImageAd, viewType);
                break;
            case RightImageHolder.TYPE_ADS_JD:
                View rightImageAppAd = LayoutInflater.from(parent.getContext()).inflate(NewsLayouts.item_news_pic_one, parent, false);
                holder = new RightImageHolder(this, rightImageAppAd, viewType);
                break;
            case ThreePicHolder.TYPE:
                View threePic = LayoutInflater.from(parent.getContext()).inflate(NewsLayouts.item_news_pic_three, parent, false);
                holder = new ThreePicHolder(this, threePic, viewType);
                break;
            case ThreePicHolder.TYPE_AD:
                View threePicAd = LayoutInflater.from(parent.getContext()).inflate(NewsLayouts.item_news_pic_three, parent, false);
                holder = new ThreePicHolder(this, threePicAd, viewType);
                break;
            case BigAdHolder.TYPE_ADS:
                holder = new AdsContainerHolder(this, getAdsLayout());
                break;
            case BigAdHolder.TYPE_BIG:
                View bigNews = LayoutInflater.from(parent.getContext()).inflate(NewsLayouts.item_news_ads_big, parent, false);
                holder = new BigNewsHolder(this, bigNews, viewType);
                break;
            case BigAdHolder.TYPE_BIG_AD:
                View bigAd = LayoutInflater.from(parent.getContext()).inflate(NewsLayouts.item_news_ads_big, parent, false);
                holder = new BigAdHolder(this, bigAd, viewType);
                break;
            default:
                View none = LayoutInflater.from(parent.getContext()).inflate(NewsLayouts.item_view_type_none, parent, false);
                holder = new EmptyHolder(this, none);
                break;
        }
        // The header carousel and empty rows get no row click listener; every other row shares the
        // one listener.
        if (holder != null && viewType != BigAdHolder.TYPE_ADS && viewType != EmptyHolder.TYPE_NONE) {
            holder.itemView.setOnClickListener(itemClickListener);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each holder fetches its row after the header offset is removed; the carousel and empty
        // holders are not bound here.
        if (holder instanceof RightImageHolder) {
            ((RightImageHolder) holder).bind(channels.get(position - getHeaderCount()), position);
        } else if (holder instanceof ThreePicHolder) {
            ((ThreePicHolder) holder).bind(channels.get(position - getHeaderCount()), position);
        } else if (holder instanceof BigAdHolder) {
            ((BigAdHolder) holder).bind(channels.get(position - getHeaderCount()), position);
        } else if (holder instanceof BigNewsHolder) {
            ((BigNewsHolder) holder).bind(channels.get(position - getHeaderCount()), position);
        }
    }

    @Override
    public int getItemCount() {
        // Rows plus the optional carousel header.
        return channels.size() + getHeaderCount();
    }

    /**
     * Set in the constructor to a ChannelClickListener shared by all clickable rows.
     */
    private View.OnClickListener itemClickListener;

}
