/*
 * A plain activity that shows the main layout and does nothing else.
 */
package com.syredor;

import android.app.Activity;
import android.os.Bundle;

public class SyreDorAdmobAdapterActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
	}
	
}
