/*
 * A RelativeLayout that inflates a fixed child layout and switches its own visibility, an error
 * icon, a progress spinner and a tip text among five states. Each constructor chains down to the
 * three-argument one. That constructor inflates the children and then applies None, so the three
 * child views are found before any outside call to setLoadingState. Callers drive the view only
 * through setLoadingState, and getLoadingState returns whichever state was last applied. The tip
 * texts are literal strings in the code rather than string resources.
 */
package com.eltera.news.easynews.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltera.news.IdResources;
import com.eltera.news.NewsLayouts;

/**
 * des: 1.显示错误提示 2.加载无数据的提示 3.加载中和隐藏状态
 */
public class LoadingLayout extends RelativeLayout {

    /**
     * Kept only so initViews can build a LayoutInflater from it.
     */
    private Context context;

    /**
     * These three are looked up once in initViews and dereferenced on every setLoadingState call,
     * so the inflated layout must contain all three ids or the first state change fails with a
     * NullPointerException.
     */
    private ImageView errorIcon;
    private ProgressBar progressBar;
    private TextView tipText;

    /**
     * Null only until initViews runs, after which it holds the last value passed to
     * setLoadingState.
     */
    private LoadingState loadingState;

    /**
     * Chains with null attributes and defStyle 0, so code-created instances go through the same
     * initViews path.
     */
    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // With a non-null root, the two-argument inflate attaches the inflated children directly
        // under this layout, which is why findViewById on this finds them.
        LayoutInflater.from(context).inflate(NewsLayouts.view_loading, this);

        tipText = (TextView) findViewById(IdResources.tv_tip);
        errorIcon = (ImageView) findViewById(IdResources.iv_error);
        progressBar = (ProgressBar) findViewById(IdResources.pb_loading);

        // The initial state is visible, with the spinner showing and an empty tip.
        setLoadingState(LoadingState.None);
    }

    public LoadingState getLoadingState() {
        return loadingState;
    }

    /**
     * Every case sets all four properties: layout visibility, tip, icon and spinner. The result
     * therefore never depends on the previous state. For example, Error after Loading hides the
     * spinner, shows the icon and replaces the text. A null argument throws a NullPointerException
     * at the switch.
     */
    public void setLoadingState(LoadingState loadingState) {
        switch (loadingState) {
            case None:
                this.loadingState = LoadingState.None;
                // None and Loading differ only in the tip text.
                setVisibility(View.VISIBLE);
                tipText.setText("");
                errorIcon.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                break;
            case Loading:
                this.loadingState = LoadingState.Loading;
                setVisibility(View.VISIBLE);
                tipText.setText("正在加载");
                errorIcon.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                break;
            case Success:
                this.loadingState = LoadingState.Success;
                // GONE removes the whole layout from its parent's measurement. Hiding the children
                // as well is harmless, because any later state resets them.
                setVisibility(View.GONE);
                tipText.setText("");
                errorIcon.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                break;
            case NoData:
                this.loadingState = LoadingState.NoData;
                setVisibility(View.VISIBLE);
                tipText.setText("没有数据");
                errorIcon.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                break;
            case Error:
                this.loadingState = LoadingState.Error;
                setVisibility(View.VISIBLE);
                tipText.setText("网络不太好哦，请点击重新加载");
                // Error is the only state that shows the icon.
                errorIcon.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * des: None:不显示提示 Loading，显示正在加载 Success，加载成功，不显示提示 NoData，显示没有数据提示语 Error，显示加载失败提示语
     */
    public enum LoadingState {
        None, Loading, Success, NoData, Error
    }
}
