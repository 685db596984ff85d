/*
 * Hosts the main settings fragment and two selection lists (weather area and train) from one
 * layout, and shows one at a time with hide/show transactions. showFragmentMode records which one
 * is visible so that Back closes a list before it leaves the screen. The shared Alarm in mAlarm is
 * loaded before the layout is inflated and again on each resume. MainFragment reads it straight
 * from this activity, and each pause saves it and hands it to SetAlarm. A holiday list fetch is
 * started once at creation.
 */
package com.gmail.kazutoto.works.usefulalarm;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;

import com.gmail.kazutoto.works.livedoor.weather.FragmentPrimaryAreaList;
import com.gmail.kazutoto.works.livedoor.weather.PrimaryArea;
import com.gmail.kazutoto.works.usefulalarm.util.Alarm;
import com.gmail.kazutoto.works.usefulalarm.util.GetHolidayAsyncTask;
import com.gmail.kazutoto.works.usefulalarm.util.SetAlarm;

/**
 * Receives the weather area chosen in FragmentPrimaryAreaList through OnPrimaryAreaListSelected.
 */
public class MainActivity extends FragmentActivity
		implements FragmentPrimaryAreaList.OnPrimaryAreaListSelectedListener {

	/** ログ出力用タグ */
	private static final String TAG = "MainActivity";

	/** フラグメントモード */
	private int showFragmentMode ;
	/** フラグメントモード Main */
	private static final int FragmentMode_Main = 0;
	/** フラグメントモード 天気予報地点選択 */
	private static final int FragmentMode_PrimaryArea = 1;
	/** フラグメントモード 電車リスト選択 */
	private static final int FragmentMode_TrainList = 2;

	/** メインフラグメント */
	MainFragment mainFragment;
	/** プライマリエリアリストフラグメント */
	FragmentPrimaryAreaList primaryAreaListFragment;
	/** 電車選択リストフラグメント */
	FragmentSelectTrain selectTrainFragment;

	/** アラーム情報 */
	public Alarm mAlarm;

	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );

		//画面の向きを固定。
		if ( this.getResources().getConfiguration().orientation
				== Configuration.ORIENTATION_LANDSCAPE ) {
			// Locks whichever orientation the device is in at creation, so turning the device
			// later does not switch layouts.
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		// Android requires window features to be requested before setContentView, so this has to
		// stay above it.
		requestWindowFeature( Window.FEATURE_NO_TITLE );

		//アラーム設定保存値を読み出し
		Log.d(TAG, "load Alarm");
		// Must run before setContentView: the fragments in the layout are inflated there, and
		// MainFragment.onCreateView reads mAlarm from this activity.
		reloadAlarm();

		setContentView( R.layout.main );

		// フラグメントのセットアップ
		FragmentManager fragmentManager = getSupportFragmentManager();
		// All three fragments come from the layout by id, and both setShow methods hide or show
		// every one of them.
		mainFragment = (MainFragment)
				fragmentManager.findFragmentById(R.id.fragmentmain);
		primaryAreaListFragment = (FragmentPrimaryAreaList)
				fragmentManager.findFragmentById(R.id.fragmentprivaryarealist);
		selectTrainFragment = (FragmentSelectTrain)
				fragmentManager.findFragmentById(R.id.fragmenttrainlist);

		// 休日リストを取得
		new GetHolidayAsyncTask(this).execute();
	}

	/**
	 * アラームのロード（リロード）を行う
	 */
	private void reloadAlarm() {
		// Replaces mAlarm with a freshly loaded instance. When no train list is stored, or it is
		// empty, a default list from createTrainListArrays is filled in.
		mAlarm = Alarm.load(this);
		if ((mAlarm.getTrainListArrayData() == null)
				|| (mAlarm.getTrainListArrayData().size() == 0)) {
			mAlarm.setTrainListArrayData(Alarm.createTrainListArrays());
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		Log.d(TAG, "onResume");

		// Every resume starts on the main fragment with both lists hidden.
		setShowPrimaryAreaList(false);
		setShowTrainList(false);

		super.onResume();

		// Fragments are resumed after this method, so MainFragment.onResume fetches this reloaded
		// instance rather than the old one.
		reloadAlarm();
	}

	@Override
	public void onPause() {
		super.onPause();

		Log.d(TAG, "onPause");

		// MainFragment.onPause has already written the picker time by now, because it runs inside
		// super.onPause(), so that time is included in this save.
		if ( mAlarm != null) {
			// アラーム情報の保存
			mAlarm.save(this);
		}

		// アラームセット
		Log.d(TAG, "setAlarm");
		// Each pause reschedules the alarm from the current settings.
		SetAlarm.setAlarm(this, mAlarm);
	}

	/**
	 * 天気予報地点（プライマリエリア）リストを表示させる or 非表示にする 
	 * @param bShow  trueなら表示
	 */
	public void setShowPrimaryAreaList(boolean bShow){
		FragmentManager fragmentManager = getSupportFragmentManager( );
		FragmentTransaction transaction = fragmentManager.beginTransaction();

		// Both branches hide the train list, so at most one list is visible at a time. Going back
		// to main also refreshes its labels.
		if ( bShow ) {
			this.showFragmentMode = FragmentMode_PrimaryArea;
			transaction.show(primaryAreaListFragment);
			transaction.hide(selectTrainFragment);
			transaction.hide(mainFragment);
		} else {
			this.showFragmentMode = FragmentMode_Main;
			transaction.hide(primaryAreaListFragment);
			transaction.hide(selectTrainFragment);
			transaction.show(mainFragment);
			mainFragment.refresh();
		}
		
		transaction.commit();
	}
	
	/**
	 * 駅・経路リストを表示させる or 非表示にする 
	 * @param bShow  trueなら表示
	 */
	public void setShowTrainList(boolean bShow){
		Log.d(TAG,"setShowTrainList "+bShow);
		this.showFragmentMode = FragmentMode_PrimaryArea;
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		
		// Same pattern as setShowPrimaryAreaList, with the roles of the two lists swapped. The
		// mode value assigned in whichever branch runs is the one that stays.
		if ( bShow ) {
			Log.d(TAG,mAlarm.getTrainNames());
			this.showFragmentMode = FragmentMode_TrainList;
			transaction.hide(primaryAreaListFragment);
			transaction.show(selectTrainFragment);
			transaction.hide(mainFragment);
		} else {
			this.showFragmentMode = FragmentMode_Main;
			transaction.hide(primaryAreaListFragment);
			transaction.hide(selectTrainFragment);
			transaction.show(mainFragment);
			mainFragment.refresh();
		}
		
		transaction.commit();
	}
	
	@Override
	public void OnPrimaryAreaListSelected( PrimaryArea area ) {
		// A null area means the selection was cleared. setArea stores null, and refresh then shows
		// the "not selected" label and unchecks weather.
		if ( area != null ) {
			Log.d(TAG, "selected area" + area.city);
		} else {
			Log.d(TAG, "cleared area ");
		}
		// 地点が選択されたのでfragmentを閉じる
		mainFragment.setArea( area );
		setShowPrimaryAreaList( false );
	}

	@Override
	public boolean onKeyDown( int keyCode, KeyEvent event) {
		boolean ret = true;
		// Back only closes a visible list and returns true to consume the key. Only on the main
		// view does it reach the default handling.
		if ( keyCode == KeyEvent.KEYCODE_BACK ) {
			// リストを表示中なら、Back押下時は閉じるだけ 
			if ( this.showFragmentMode == FragmentMode_PrimaryArea ) {
				setShowPrimaryAreaList( false );
			} else if ( this.showFragmentMode == FragmentMode_TrainList ) {
				setShowTrainList(false);
			} else {
				ret = super.onKeyDown( keyCode, event );
			}
		} else {
			ret = super.onKeyDown( keyCode, event );
		}
		return ret;
	}
}
