// Stand-in for Google+'s +1 button (Play services are not served here): a "+1" text button whose
// click hands its listener a view intent for the url given to initialize.
package com.google.android.gms.plus;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

public class PlusOneButton extends TextView {

	public static final int SIZE_STANDARD = 3;
	public static final int ANNOTATION_NONE = 0;

	public interface OnPlusOneClickListener {
		void onPlusOneClick(Intent intent);
	}

	private OnPlusOneClickListener listener;
	private String url;

	public PlusOneButton(Context context) {
		super(context);
		setText("+1");
		setTextColor(Color.WHITE);
		setBackgroundColor(Color.rgb(0xDD, 0x4B, 0x39));
		setPadding(12, 4, 12, 4);
		setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// In this stub a click with no listener does nothing, whereas the Play services
				// button opens the +1 screen itself.
				if (listener != null && url != null) {
					listener.onPlusOneClick(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				}
			}
		});
	}

	/**
	 * Size and annotation are ignored in this stub, unlike Play services, where they set the
	 * button's look.
	 */
	public void setSize(int size) {
	}

	public void setAnnotation(int annotation) {
	}

	public void initialize(String url, int activityRequestCode) {
		this.url = url;
	}

	public void setOnPlusOneClickListener(OnPlusOneClickListener listener) {
		this.listener = listener;
	}
}
