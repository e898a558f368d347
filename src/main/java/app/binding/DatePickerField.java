/*
 * Binds an EditText in an Activity to a date dialog: a tap opens a DatePickerDialog seeded from
 * the field's day/month/year text, or today if that is empty or unreadable, with dates after now
 * blocked. The chosen date is stored in the year, zero-based month and day fields and written back
 * in the same format.
 */
package app.binding;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DatePickerField implements View.OnClickListener,
		DatePickerDialog.OnDateSetListener {

	EditText dateInput;
	private Context context;
	private int year, month, day;

	/**
	 * The context must be the Activity holding resDateField, because it is cast to Activity to
	 * find the view; any other context throws ClassCastException.
	 */
	public DatePickerField(Context context, int resDateField) {
		dateInput = (EditText) ((Activity) context)
				.findViewById(resDateField);
		dateInput.setOnClickListener(this);
		this.context = context;
	}

	private void refreshText() {
		// the picker's month is zero-based
		int displayMonth = month + 1;
		// Zero-pads day and month, so day 5 with zero-based month 2 gives "05/03/" followed by the
		// year.
		dateInput.setText("" + (day < 10 ? "0" + day : day) + "/"
				+ (displayMonth < 10 ? "0" + displayMonth : displayMonth) + "/" + year + "");
	}

	@Override
	public void onClick(View v) {
		Calendar calendar = Calendar.getInstance(TimeZone.getDefault());

		try {
			String currentDateString = dateInput.getText().toString();
			if (!TextUtils.isEmpty(currentDateString)) {
				// Expects day/month/year; a non-number or fewer than three parts throws, and the
				// catch below keeps today's date.
				String[] parts = currentDateString.split("/");
				calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(parts[0]));
				calendar.set(Calendar.MONTH, Integer.parseInt(parts[1]) - 1);
				calendar.set(Calendar.YEAR, Integer.parseInt(parts[2]));
			}
		} catch (Exception ex) {
			// Ignore, default to current date
		}

		DatePickerDialog dpd = new DatePickerDialog(context, this,
				calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH));
		dpd.getDatePicker().setMaxDate(new Date().getTime());
		dpd.show();
	}

	@Override
	public void onDateSet(DatePicker picker, int year, int month, int day) {
		this.year = year;
		this.month = month;
		this.day = day;
		refreshText();
	}
}
