/*
 * Implemented by the code that must act once a RinginWaitTask wait ends without being cancelled.
 */
package com.gmail.kazutoto.works.usefulalarm.util;

public interface RinginWaitTaskCallback {

	void onFinishRingingWait();

}
