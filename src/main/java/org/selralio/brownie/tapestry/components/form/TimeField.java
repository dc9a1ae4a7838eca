/*
 * Tapestry text field that edits only the time-of-day part of a bound Date. readValue formats the
 * bound Date with getFormat or, when that is null, the HH:mm:ss default. updateValue parses the
 * text, copies its hour, minute, second and millisecond into a Calendar holding the existing Date
 * (or the current time when the binding is null), and writes a new Date back, so the day part is
 * kept. Parsing tries getFormat first and then each default pattern from most to least precise,
 * taking the first that succeeds.
 */
package org.selralio.brownie.tapestry.components.form;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.tapestry.ApplicationRuntimeException;
import org.apache.tapestry.IBinding;
import org.apache.tapestry.form.AbstractTextField;

/**
 * 時間のみのフィールド
 * <p>
 * 入力された時、分、秒、ミリ秒だけを元の<code>{@link java.util.Date}</code>の値に設定する。
 * </p>
 */
public abstract class TimeField extends AbstractTextField{

    /**
     * Tried in this order by parseByDefaultFormats. SimpleDateFormat.parse ignores trailing text,
     * so "12:30:45" fails "HH:mm:ss.SSS" and then matches "HH:mm:ss", whereas an earlier "HH:mm"
     * would have matched and dropped the seconds. The formats are lenient, so "25:00" parses as
     * 01:00 of the next day, and only 01:00 reaches the bound value.
     */
    final DateFormat[] defaultFormats = {
            new SimpleDateFormat("HH:mm:ss.SSS"),
            new SimpleDateFormat("HH:mm:ss"),
            new SimpleDateFormat("HH:mm"),
            new SimpleDateFormat("HH"),
    };
    /** デフォルトのフォーマット(なにもフォーマットが指定されていない場合) */
    private final DateFormat defaultFormat = defaultFormats[1];

    /** 値binding */
    public abstract IBinding getValueBinding();
    /**
     * 表示時/読み込み時のフォーマット。<code>null</code>だとデフォルトのフォーマットを使う
     * @see #defaultFormat
     * */
    public abstract DateFormat getFormat();

    /** {@inheritDoc} */
    public String readValue() {
        IBinding valueBinding = getValueBinding();

        Date date = (Date) valueBinding.getObject("value", Date.class);
        // A null Date shows as an empty field, and empty input in updateValue is ignored, so the
        // value stays null.
        if (date == null) return "";
        debug(date,"readValue");
        final DateFormat fmt = getFormat();
        if (fmt != null) {
            return fmt.format(date);
        }
        return defaultFormat.format(date);
    }

    /**
     * Logs the local hour, minute, second and millisecond at debug level; it is called
     * unconditionally, so the Calendar work runs even when debug output is off.
     */
    private void debug(Date date, String methodName) {
        Calendar dateCalendar = new GregorianCalendar();
        dateCalendar.setTime(date);
        int h = dateCalendar.get(Calendar.HOUR_OF_DAY);
        int m = dateCalendar.get(Calendar.MINUTE);
        int s = dateCalendar.get(Calendar.SECOND);
        int ms = dateCalendar.get(Calendar.MILLISECOND);
        log.debug(methodName + " h:m:s:ms=" + h + ":" + m+":" + s+":" + ms);
    }

    final Log log = LogFactory.getLog(getClass());

    /** {@inheritDoc} */
    public void updateValue(String newValue) {
        if( StringUtils.isEmpty( newValue ) ) {
            return ;
        }

        IBinding valueBinding = getValueBinding();
        java.util.Date date = (java.util.Date) valueBinding.getObject("value", Date.class);
        // With no existing Date, the parsed time is applied to the current day.
        if( date == null ) {
            date = new Date();
        }
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);

        // Input that no format can parse is reported, as NumberField reports an unparseable number.
        Date receivedDate = toDate(newValue);
        if (receivedDate == null) {
            throw new ApplicationRuntimeException("unparseable time: \"" + newValue + "\"", this, null, null);
        }
        Calendar receivedCalendar = new GregorianCalendar();
        receivedCalendar.setTime(receivedDate);

        // All four fields are overwritten, so input "13:45" parses with zero seconds and
        // milliseconds and clears the old ones instead of keeping them.
        calendar.set(Calendar.HOUR_OF_DAY, receivedCalendar.get(Calendar.HOUR_OF_DAY));
        calendar.set(Calendar.MINUTE, receivedCalendar.get(Calendar.MINUTE));
        calendar.set(Calendar.SECOND, receivedCalendar.get(Calendar.SECOND));
	calendar.set(Calendar.MILLISECOND, receivedCalendar.get(Calendar.MILLISECOND));

        //TODO 元の値オブジェクトに応じて変換させるようにする

        debug(calendar.getTime(),"readValue calendar.getTime()");
        java.util.Date result = new java.util.Date( calendar.getTime().getTime() );
        debug(result,"readValue result");
        getValueBinding().setObject(result);
    }


    /**
     * 時間文字列からDateを生成する。
     * <p>指定されたフォーマットで解析できない場合はデフォルトのフォーマットを順に試す。</p>
     * @param timeString 時間文字列
     * @return 時間で表されたDate。解析できなければ<code>null</code>
     */
    private Date toDate(String timeString) {
        // A non-null format that rejects the text does not fail the field: the catch falls back to
        // the defaults, so "9:05" under a custom "HH:mm:ss" fails there, fails the first two
        // defaults and is accepted by "HH:mm" as 09:05.
        try {
            final DateFormat fmt = getFormat();
            if (fmt != null) {
                return fmt.parse(timeString);
            }
            return parseByDefaultFormats(timeString);
        } catch (ParseException pe) {
            return parseByDefaultFormats(timeString);
        }
    }
    private Date parseByDefaultFormats(String timeString) {
        // Returns the first successful parse, or null only when all four patterns fail, which
        // updateValue turns into an exception.
        for (int i=0;i< defaultFormats.length ;i++){
            try {
                return defaultFormats[i].parse(timeString);
            } catch (ParseException e) {
                continue;
            }
        }
        return null;
    }
}
