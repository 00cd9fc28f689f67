/*
 * Base fragment that builds its view once through createView and returns that same View on every
 * later onCreateView. The cached view is first detached from its previous parent. Each resume and
 * pause opens and closes a page entry in both statistics helpers, named after the concrete class.
 * Widget state in the cached view therefore survives when the fragment's view is recreated.
 */
package com.eltera.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eltera.statistics.NoOpStatHelper;
import com.eltera.statistics.StatHelper;

/**
 * 基础Fragment<br>
 * <ul>
 * <li>用于方便创建Fragment,缓存创建的View,避免重复创建.</li>
 * </ul>
 */
public abstract class BaseFragment extends Fragment {
	/**
	 * This is the page and event name. Two fragment classes with the same simple name in different
	 * packages share one statistics entry.
	 */
	private final String tag = this.getClass().getSimpleName();
	protected View rootView;
	public Context appContext;
	public Activity activity;

	@Override
	public void onAttach(Activity activity) {
		// appContext and activity are set only here, so the statistics calls in onResume depend on
		// onAttach having run first.
		super.onAttach( activity );
		this.activity = activity;
		appContext = this.activity.getApplicationContext();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// 避免重复创建View
		if (rootView == null) {
			rootView = createView( inflater, container, savedInstanceState );
		} else {//因为fragment已经绑定过父布局 故需要移除父布局 否则崩溃
			// The framework adds the returned view to the new container. A view still attached to
			// its old parent would make that add throw, so it is removed first.
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView( rootView );
			}
		}
		return rootView;
	}

	/**
	 * 创建View实体
	 *
	 * @param savedInstanceState
	 * @return 根View
	 */
	public abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

	@Override
	public void onResume() {
		super.onResume();
		NoOpStatHelper.beginEvent( tag );
		StatHelper.trackBeginPage( appContext, tag );
	}

	@Override
	public void onPause() {
		super.onPause();
		NoOpStatHelper.endEvent( tag );
		StatHelper.trackEndPage( appContext, tag );
	}
}
