/*
 * Main settings screen: it binds the alarm widgets to the Alarm object owned by MainActivity.
 * initGUIParts runs once per view creation: it finds the widgets and wires listeners that write
 * straight into that Alarm and redraw the next-alarm label. On every resume the fragment fetches
 * the activity's current Alarm again, because the activity replaces it on resume. settingGUIParts
 * then pushes its state into the toggles and weekday boxes, and refresh updates the train and
 * weather labels. MainActivity also calls refresh when it switches back from a list, and onPause
 * writes the picker time back.
 */
package com.gmail.kazutoto.works.usefulalarm;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import com.gmail.kazutoto.works.livedoor.weather.PrimaryArea;
import com.gmail.kazutoto.works.usefulalarm.util.Alarm;

import java.util.ArrayList;
import java.util.Calendar;

public class MainFragment extends Fragment {

	/** ログ出力用タグ */
	private static final String TAG = "MainFragment";

	/** アラームのON/OFFボタン（インスタンス） */
	private ToggleButton mOnOffBtn;
	
	/** サウンドのON/OFFボタン（インスタンス） */
	private ToggleButton mSoundOnOffBtn;
	
	/** アラームの設定ボタン（インスタンス） */
	private ImageButton mSettingBtn;
	
	/** 次にアラームが鳴るまでの時間を表示するテキストボックス（インスタンス） */
	private TextView mNextAlertTimeTV;
	
	/** アラーム時間の設定に使用する時計（インスタンス） */
	private TimePicker mTimePicker;
	
	/** 「鉄道運行情報も確認する」チェックボックス（インスタンス） */
	private CheckBox mTrainCheckBox;
	
	/** 「天気も確認する」チェックボックス（インスタンス） */
	private CheckBox mWeatherCheckBox;
	
	/** 「鉄道運行情報も確認する」で確認する駅や路線を選択するボタン  */
	private Button mTrainSelectButton;
	
	/** 確認するチェック対象の路線や駅名表示TextView  */
	private TextView mTrainTV;
	
	/** 確認する天気予報の場所名称表示TextView  */
	private TextView mWeatherLocationTV;
	
	/** 「天気も確認する」で確認する都道府県を選択するボタン  */
	private Button mSelectButton;
	
	/** 設定を完了して終了するボタン */
	private Button mOKButton;
	
	/** 情報画面へゆくボタン */
	private Button mToInfoButton;
	
	/** アラートの曜日 */
	private ArrayList<CheckBox> checkboxList;
	
	/** 祝日のアラームを鳴らさないか */
	private CheckBox mIsHolidayNoAlarm;
	
	/** アラーム情報 */
	private Alarm mAlarm;

	@Override
	public View onCreateView(
			LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState
			) {
		// アラーム情報の取得
		mAlarm = ((MainActivity)getActivity()).mAlarm;

		// レイアウトを元にしてViewを作成
		View view = inflater.inflate( R.layout.activity_main, container );

		// initGUIParts reads the wakeup time from mAlarm, so the assignment above must come first.
		initGUIParts(view);
		
		return view;
	}

	@Override
	public void onResume() {
		Log.d(TAG,"onResume");
		// アラーム情報の取得
		mAlarm = ((MainActivity)getActivity()).mAlarm;
		
		super.onResume();
		
		settingGUIParts();

		refresh();
	}

	@Override
	public void onPause() {
		// Only the time is written here, because every other setting goes into mAlarm from its
		// listener as soon as it changes.
		super.onPause();
		
		// 時計の時間を保存 （のみ）
		mAlarm.setWakeupTime(mTimePicker.getCurrentHour(),
				mTimePicker.getCurrentMinute());
	}
	
	public void refresh() {
		// Does nothing until mAlarm has been set by onCreateView or onResume.
		if ( mAlarm == null ) {
			Log.d(TAG,"mAlarm is NULL!!");
			return;
		} else {
			setEnableInfobutton(mAlarm);
			
			String trainname = mAlarm.getTrainNames();
			// With no station or line chosen, the train check is forced off in both the checkbox
			// and the Alarm, because there is nothing to check.
			if ((trainname != null ) && (trainname.length() != 0)) {
				mTrainTV.setText(mAlarm.getTrainNames());
			} else {
				// 駅名もしくは路線名が未選択の場合、
				mTrainTV.setText(getString(R.string.no_select_train));
				// チェックすることにはできないようにする
				mTrainCheckBox.setChecked(false);
				mAlarm.isCheckTrain = false;
			}
			mTrainTV.requestFocus();
			
			// Same rule for weather: a missing area, a null city or an empty city all count as not
			// selected.
			if ((mAlarm.weatherCheckArea == null)
					|| (mAlarm.weatherCheckArea.city == null)
					|| (mAlarm.weatherCheckArea.city.length() == 0)
					) {
				// 選択エリア情報がnullの場合
				mWeatherLocationTV.setText(getString(R.string.no_select_weather));
				mWeatherCheckBox.setChecked(false);
				mAlarm.isCheckWeather = false;
			} else {
				mWeatherLocationTV.setText(mAlarm.weatherCheckArea.city);
			}
			
			// 事前チェック時間をラベルに表示
			mTrainCheckBox.setText(getString(R.string.check_label_delay_train, mAlarm.getPreCheckMinutes()));
			// The pre-check minutes are format arguments of both label strings, so changing that
			// setting changes the wording of each label.
			mWeatherCheckBox.setText(getString(R.string.check_label_weather, mAlarm.getPreCheckMinutes()));
		}
	}
	
	public void setArea( PrimaryArea area ) {
		// Accepts null, which clears the area; refresh then updates labels and flags to match.
		mAlarm.weatherCheckArea = area;
		refresh();
	}
		
	/**
	 * GUI部品の設定を行う。<br>
	 * onCreateView() でビュー生成時に呼ばれる。<br>
	 * <br>
	 * <b>==メソッドの処理概要==</b><br>
	 * <ol>
	 * <li>GUI部品（TextViewなど）のインスタンス作成。</li>
	 * <li>ボタンを押したときの処理の設定。</li>
	 * <li>チェックボックスの処理の設定</li>
	 * <li>その他GUI部品の設定作業。</li>
	 * </ol>
	 * 
	 * @param v
	 *            レイアウトから生成したView
	 */
	private void initGUIParts(View v) {
		// レイアウトで作成したGUI部品のインスタンス作成
		mOnOffBtn = (ToggleButton)v.findViewById(R.id.AlertTimeToggleButton);
		mSoundOnOffBtn = (ToggleButton)v.findViewById(R.id.toggleButton_sound);
		mSettingBtn = (ImageButton) v.findViewById(R.id.button_main_setting);
		mNextAlertTimeTV = (TextView)v.findViewById(R.id.NextAlertTimeTextView);
		mTimePicker = (TimePicker)v.findViewById(R.id.TimePicker);
		mTrainCheckBox = (CheckBox)v.findViewById(R.id.TrainCheckBox);
		mWeatherCheckBox = (CheckBox)v.findViewById(R.id.WeatherCheckBox);
		mTrainSelectButton = (Button)v.findViewById(R.id.Button_train_select);
		mTrainTV = (TextView)v.findViewById(R.id.checktrain_editText);
		mWeatherLocationTV = (TextView)v.findViewById(R.id.locationToCheckWeather_TextView);
		mSelectButton = (Button)v.findViewById(R.id.Button_select);
		mOKButton = (Button)v.findViewById(R.id.Button_ok);
		mToInfoButton = (Button)v.findViewById(R.id.Button_to_info);

		// 時計は２４時間表示
		mTimePicker.setIs24HourView(true);

		// 時計の時間を保存時間を表示
		mTimePicker.setCurrentHour(mAlarm.getWakeupTime().hours);
		mTimePicker.setCurrentMinute(mAlarm.getWakeupTime().minutes);
		
		// The order of adds fixes each box's index 0 to 6, which is the index passed to Alarm.isON
		// and setDayOfWeek.
		checkboxList = new ArrayList<CheckBox>();
		checkboxList.add((CheckBox)v.findViewById(R.id.CheckBox0));
		checkboxList.add((CheckBox)v.findViewById(R.id.CheckBox1));
		checkboxList.add((CheckBox)v.findViewById(R.id.CheckBox2));
		checkboxList.add((CheckBox)v.findViewById(R.id.CheckBox3));
		checkboxList.add((CheckBox)v.findViewById(R.id.CheckBox4));
		checkboxList.add((CheckBox)v.findViewById(R.id.CheckBox5));
		checkboxList.add((CheckBox)v.findViewById(R.id.CheckBox6));

		mIsHolidayNoAlarm = (CheckBox)v.findViewById(R.id.CheckBox_no_ringing_holiday);
		// Only these two boxes take their state here; the toggles, weekdays and holiday box are
		// set on each resume in settingGUIParts.
		mTrainCheckBox.setChecked(mAlarm.isCheckTrain);
		mWeatherCheckBox.setChecked(mAlarm.isCheckWeather);
		mIsHolidayNoAlarm.setOnCheckedChangeListener(
				new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(
							CompoundButton buttonView, boolean isChecked
							) {
						mAlarm.isNoRingingHoliday = isChecked;
						mNextAlertTimeTV.setText(getNextAlartTimeStr());
					}
				}
		);
		mOnOffBtn.setOnCheckedChangeListener(
				new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(
							CompoundButton buttonView, boolean isChecked
							) {
						// Switching on while every weekday is off turns all days on, so the alarm
						// has a day to ring, and setCheckbox mirrors that. setChecked on this
						// button also fires this listener, so the weekday clicks and
						// settingGUIParts go through here too.
						if (isChecked) {
							Log.d(TAG, "ON!");
							mAlarm.isAlarmOn = true;
							if (mAlarm.isOffDayOfWeek() == true) {
								mAlarm.setAllOnDayOfWeek();
								setCheckbox();
							}
						} else {
							Log.d(TAG, "OFF!");
							mAlarm.isAlarmOn = false;
						}
						mNextAlertTimeTV.setText(getNextAlartTimeStr());
					}
				}
		);

		mSoundOnOffBtn.setOnCheckedChangeListener(
				new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(
							CompoundButton buttonView, boolean isChecked
							) {
						if (isChecked) {
							Log.d(TAG, "SoundON!");
							mAlarm.isSoundOn = true;
						} else {
							Log.d(TAG, "SoundOFF!");
							mAlarm.isSoundOn = false;
						}
						mNextAlertTimeTV.setText(getNextAlartTimeStr());
					}
				}
		);
		
		mSettingBtn.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(MainFragment.this.getActivity(), MainSettingActivity.class);
						startActivity(intent);
					}
				}
		);
		
		mTrainCheckBox.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Checking the box with no trains chosen opens the train list at once.
						// Unchecking only clears the flag.
						mAlarm.isCheckTrain = ((CheckBox)v).isChecked();
						if (mAlarm.isCheckTrain) {
							// 駅名・路線名が未選択の場合は、選択画面を表示させる
							String trainname = mAlarm.getTrainNames();
							if ((trainname == null) || (trainname.length() == 0)) {
								((MainActivity)getActivity()).setShowTrainList(true);
							}
						}
					}
				}
		);

		mWeatherCheckBox.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// checkbox状態変更後の値を設定する
						mAlarm.isCheckWeather = ((CheckBox)v).isChecked();
						// The list opens only when weather checking has just been turned on and no
						// city is set.
						if ((mAlarm.isCheckWeather == true)
								&& ((mAlarm.weatherCheckArea == null)
								 || (mAlarm.weatherCheckArea.city == null)
								 || (mAlarm.weatherCheckArea.city.length() == 0)
								   )
								) {
						// 　未設定の場合は表示する
							((MainActivity)getActivity()).setShowPrimaryAreaList(true);
						}
					}
				}
		);

		mSelectButton.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						((MainActivity)getActivity()).setShowPrimaryAreaList(true);
					}
				}
		);
		mTrainSelectButton.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						((MainActivity)getActivity()).setShowTrainList(true);
					}
				}
		);
		mOKButton.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Finishing leads to MainActivity.onPause, which saves the settings and
						// schedules the alarm.
						MainFragment.this.getActivity().finish();
					}
				}
		);
		mTimePicker.setOnTimeChangedListener(
				new TimePicker.OnTimeChangedListener() {
					@Override
					public void onTimeChanged(
							TimePicker view, int hourOfDay, int minute
							) {
						// Each change goes straight into mAlarm, and the next-alarm label is
						// recomputed from it.
						mAlarm.setWakeupTime(hourOfDay, minute);
						mNextAlertTimeTV.setText(getNextAlartTimeStr());
					}
				}
		);

		mToInfoButton.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(MainFragment.this.getActivity(), InfomationActivity.class);
						startActivity(intent);
					}
				}
		);
		

	}
	
	/**
	 * GUI部品の設定を行う。<br>
	 * onResume() で呼ばれることを想定<br>
	 * <br>
	 * <b>==メソッドの処理概要==</b><br>
	 * <ol>
	 * <li>CheckBoxの状態設定。</li>
	 * <li>その他GUI部品の設定作業。</li>
	 * </ol>
	 */
	private void settingGUIParts() {
		// Called from onResume after mAlarm has been fetched, so the widgets reflect the current
		// instance.
		if ( mAlarm == null ) {
			Log.d(TAG,"mAlarm is NULL!!");
			return;
		} else {
			{
				int dayOfWeek = 0;
				// The click listeners are set again on each resume and replace the earlier ones.
				// pos freezes the loop index for each closure.
				for (CheckBox cb : checkboxList) {
					cb.setChecked(mAlarm.isON(dayOfWeek));
					final int pos = dayOfWeek;
					cb.setOnClickListener(
							new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									mAlarm.setDayOfWeek(pos, ((CheckBox)v).isChecked());
									// Unlike the other controls, a weekday change is saved
									// immediately, not only on pause.
									mAlarm.save(getActivity());
									// The on/off toggle follows the weekdays: off when no day is
									// on, on otherwise. Because setChecked fires its change
									// listener, isAlarmOn is updated as well.
									if (mAlarm.isOffDayOfWeek()) {
										mOnOffBtn.setChecked(false);
									} else {
										mOnOffBtn.setChecked(true);
									}
									mNextAlertTimeTV.setText(getNextAlartTimeStr());
								}
							}
					);
					dayOfWeek++;
				}
			}
			mOnOffBtn.setChecked(mAlarm.isAlarmOn);
			mSoundOnOffBtn.setChecked(mAlarm.isSoundOn);

			mIsHolidayNoAlarm.setChecked(mAlarm.isNoRingingHoliday);
			// 情報表示ボタンが操作可能かどうかを設定する。
			setEnableInfobutton(mAlarm);
			mNextAlertTimeTV.setText(getNextAlartTimeStr());
		}
	}

	/**
	 * Sets the checked state only. The weekday listeners are click listeners, so they do not fire
	 * here.
	 */
	private void setCheckbox() {
		int dayOfWeek = 0;
		for (CheckBox cb : checkboxList) {
			cb.setChecked(mAlarm.isON(dayOfWeek));
			dayOfWeek++;
		}
	}

	/**
	 * 情報画面表示ボタンとしての機能を有効・無効とする。
	 * @param alarm Alarmクラスのインスタンス
	 */
	private void setEnableInfobutton(Alarm alarm) {
		Log.d(TAG,"setEnableInfobutton");
		// 情報表示ボタンが操作可能かどうかを設定する。
		// 天気予報要求都市か、チェック対象路線・駅名が無ければ無効に
		if (((alarm.weatherCheckArea != null)
				 && (alarm.weatherCheckArea.city != null)
				 && (alarm.weatherCheckArea.city.length() != 0)
				   )
			|| ((alarm.getTrainNames() != null)
			   && (alarm.getTrainNames().length() != 0)))
		{
			mToInfoButton.setEnabled(true);
		} else {
			mToInfoButton.setEnabled(false);
		}
	}
	
	/**
	 * 次回アラーム実行時間を生成する。
	 * @return 次回アラーム実行時間
	 */
	private String getNextAlartTimeStr() {
		String ret;
		// A time is computed only if the alarm is on and at least one weekday is on; otherwise the
		// "no next time" text is shown.
		if (!mAlarm.isOffDayOfWeek() && mAlarm.isAlarmOn) {
			long nexttime = mAlarm.getNextAlartTime(
					this.getActivity(), System.currentTimeMillis() + 1000);
			Calendar c = Calendar.getInstance();
			c.setTimeInMillis(nexttime);
			// Calendar.MONTH counts from 0, hence the +1. DAY_OF_WEEK runs from 1 (Sunday) to 7,
			// so subtracting 1 gives the 0–6 index getDayOfWeekStr expects: a Wednesday, 4,
			// becomes 3 and returns wed.
			ret = getString(
					R.string.nexttime,
					c.get(Calendar.MONTH) + 1,
					c.get(Calendar.DAY_OF_MONTH),
					getDayOfWeekStr(c.get(Calendar.DAY_OF_WEEK) - 1),
				    c.get(Calendar.HOUR_OF_DAY),
				    c.get(Calendar.MINUTE)
					);
		} else {
			ret = getString(R.string.no_nexttime);
		}
		return ret;
	}
	
	private String getDayOfWeekStr(int dayOfWeek) {
		String str = "";
		// Index 0 is Sunday. The % 7 wraps larger values, and anything that still falls outside 0
		// to 6 returns an empty string.
		switch (dayOfWeek % 7) {
			case 0:
				str = getString(R.string.sun);
				break;
			case 1:
				str = getString(R.string.mon);
				break;
			case 2:
				str = getString(R.string.tue);
				break;
			case 3:
				str = getString(R.string.wed);
				break;
			case 4:
				str = getString(R.string.thu);
				break;
			case 5:
				str = getString(R.string.fri);
				break;
			case 6:
				str = getString(R.string.sat);
				break;
		} 
		return str;
	}
}
