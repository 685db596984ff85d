/*
 * Builds a title, artist and file-path record for a sound URI. A file URI or an external-storage
 * document URI is named only from its last path segment, with an empty artist and path. Any other
 * URI is queried through the content resolver. A record comes back only when its path column names
 * a file that exists on disk.
 */
package com.gmail.kazutoto.works.usefulalarm.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;

/**
 * 音楽ファイル情報取得
 *
 */
public class MusicDetail {

	private static final String TAG = "MusicDetail";

	public String title;

	public String artist;

	public String filename;

	public MusicDetail(String title, String artist, String filename) {
		this.title = title;
		this.artist = artist;
		this.filename = filename;
	}

	/**
	 * Puts the artist first and the title on the next line. A record from a file URI has an empty
	 * artist, so its summary starts with the line break, e.g. "\nsong.mp3".
	 */
	public String getSummary() {
		return artist + "\n" + title;
	}

	/**
	 * Returns null for a null URI, a missing cursor, an empty query result, or a data path that is
	 * null, empty or absent on disk.
	 */
	public static MusicDetail getMusicDetail(Context context, Uri uri) {

		MusicDetail item = null;

		if(uri != null) {
			Log.d(TAG, "uri    :" + uri.toString());

			if(uri.getScheme().equalsIgnoreCase("file")) {
				String title = uri.getLastPathSegment();
				if(title == null) {
					title = "";
				}
				item = new MusicDetail(title, "", "");
			}else if(isExternalStorageDocument(uri)) {
				String title = uri.getLastPathSegment();
				if(title == null) {
					title = "";
				}
				item = new MusicDetail(title, "", "");
			}else {

				//カラム取得
				String artist = "";
				String title = "";
				String filename = "";
				ContentResolver resolver = context.getContentResolver();
				Cursor cursor = resolver.query(uri, null, null, null, null);
				// No cursor, for example when the provider is unavailable, resolves to nothing.
				if(cursor == null) {
					return null;
				}
				if(cursor.moveToFirst()) {
					try {
						// Each column is read in its own try block, so a provider that lacks one
						// column still yields the others.
						int index = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
						filename = cursor.getString(index);
					} catch (IllegalArgumentException e) {
						Log.d(TAG, e.toString());
					}

					try {
						int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST);
						artist = cursor.getString(columnIndex);
					} catch (IllegalArgumentException e) {
						Log.d(TAG, e.toString());
					}
					try {
						int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE);
						title = cursor.getString(columnIndex);
					} catch (IllegalArgumentException e) {
						Log.d(TAG, e.toString());
						// A missing title column falls back to the data path read above, which may
						// itself be empty.
						title = filename;
					}
				}
				cursor.close();
				if((filename != null) && (filename.length() != 0)) {
					File file = new File(filename);
					if(file.exists()) {
						item = new MusicDetail(title, artist, filename);
					}
				}
			}
		}

		return item;
	}

	public static boolean isExternalStorageDocument(Uri uri) {
	    return "com.android.externalstorage.documents".equals(uri.getAuthority());
	}

}
