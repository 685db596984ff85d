/*
 * 広告バナーの代替 (stand-in)。本物の広告サービスは使えないため、何も読み込まない空のビュー。
 * InfomationActivity とそのレイアウトが使うメンバーだけを持つ。
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 広告は読み込まない */
    public void loadAd(AdRequest adRequest) {
    }

    /**
     * These three methods are empty here, whereas the library's AdView pauses, resumes and
     * releases its ad loading.
     */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
