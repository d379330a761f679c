// Stand-in for AndroidPicker (cn.qqtheme.framework.picker), not served by the registry: a
// year / month / day dialog limited to a date range. Each column lists the choices the range
// allows for the selected year and month; every change is reported to the wheel listener and
// confirm reports the date as "yyyy", "MM", "dd".
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DatePicker extends WheelPicker {
    private int startYear = 2010;
    private int startMonth = 1;
    private int startDay = 1;
    private int endYear = 2020;
    private int endMonth = 12;
    private int endDay = 31;
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    private boolean resetWhileWheel = true;
    private OnYearMonthDayPickListener onDatePickListener;
    private OnWheelListener onWheelListener;

    private Column yearColumn;
    private Column monthColumn;
    private Column dayColumn;
    private final List<Integer> years = new ArrayList<>();
    private final List<Integer> months = new ArrayList<>();
    private final List<Integer> days = new ArrayList<>();

    public DatePicker(Activity activity) {
        super(activity);
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    /** true: changing the year or month moves the later columns back to their first choice. */
    public void setResetWhileWheel(boolean resetWhileWheel) {
        this.resetWhileWheel = resetWhileWheel;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.onDatePickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        this.onWheelListener = listener;
    }

    public String getSelectedYear() {
        return String.valueOf(selectedYear);
    }

    public String getSelectedMonth() {
        return fillZero(selectedMonth);
    }

    public String getSelectedDay() {
        return fillZero(selectedDay);
    }

    @Override
    protected void makeCenterView(LinearLayout body) {
        yearColumn = addColumn(body, 1f);
        monthColumn = addColumn(body, 1f);
        dayColumn = addColumn(body, 1f);

        years.clear();
        for (int y = startYear; y <= endYear; y++) {
            years.add(y);
        }
        selectedYear = clamp(selectedYear, startYear, endYear);
        yearColumn.setItems(labels(years, "年", false), years.indexOf(selectedYear));
        fillMonths(false);
        fillDays(false);

        yearColumn.setOnSelectListener(index -> {
            selectedYear = years.get(index);
            fillMonths(resetWhileWheel);
            fillDays(resetWhileWheel);
            if (onWheelListener != null) {
                onWheelListener.onYearWheeled(index, getSelectedYear());
            }
        });
        monthColumn.setOnSelectListener(index -> {
            selectedMonth = months.get(index);
            fillDays(resetWhileWheel);
            if (onWheelListener != null) {
                onWheelListener.onMonthWheeled(index, getSelectedMonth());
            }
        });
        dayColumn.setOnSelectListener(index -> {
            selectedDay = days.get(index);
            if (onWheelListener != null) {
                onWheelListener.onDayWheeled(index, getSelectedDay());
            }
        });
    }

    @Override
    protected void onSubmit() {
        if (onDatePickListener != null) {
            onDatePickListener.onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
        }
    }

    private void fillMonths(boolean reset) {
        int first = selectedYear == startYear ? startMonth : 1;
        int last = selectedYear == endYear ? endMonth : 12;
        months.clear();
        for (int m = first; m <= last; m++) {
            months.add(m);
        }
        selectedMonth = reset ? first : clamp(selectedMonth, first, last);
        monthColumn.setItems(labels(months, "月", true), months.indexOf(selectedMonth));
    }

    private void fillDays(boolean reset) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(selectedYear, selectedMonth - 1, 1);
        int first = selectedYear == startYear && selectedMonth == startMonth ? startDay : 1;
        int last = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (selectedYear == endYear && selectedMonth == endMonth) {
            last = Math.min(last, endDay);
        }
        days.clear();
        for (int d = first; d <= last; d++) {
            days.add(d);
        }
        selectedDay = reset ? first : clamp(selectedDay, first, last);
        dayColumn.setItems(labels(days, "日", true), days.indexOf(selectedDay));
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    private static List<String> labels(List<Integer> values, String label, boolean pad) {
        List<String> result = new ArrayList<>();
        for (int value : values) {
            result.add((pad ? fillZero(value) : String.valueOf(value)) + label);
        }
        return result;
    }

    private static String fillZero(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }
}
