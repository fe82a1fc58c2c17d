/*
 * Shows the log events held by the current LogEventDiskBuffer as a scrolling list, newest at the
 * bottom. onCreate reads every event once, hands the list to LogEventAdapter and scrolls to the
 * end. Tapping a row opens a dialog with all fields of the event and a copy button, and a long
 * press copies the event straight to the clipboard. If getting or reading the buffer throws
 * IOException, the error is logged and toasted, and the list is left without events.
 */
package com.here.mobility.sdk.core.log;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.here.mobility.sdk.core.R;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Activity for displaying log events.
 */
public class LogsActivity extends Activity {
  private static final String LOG_TAG = LogsActivity.class.getSimpleName();

  /**
   * "SSSS" pads milliseconds to four digits, so 7 ms prints as "0007".
   */
  private static final DateFormat TIMESTAMP_FORMAT =
      new SimpleDateFormat("yyyy.MM.dd HH:mm:ss.SSSS", Locale.US);

  /**
   * Maps each LogEvent to one log_event row. setEvents swaps in a whole new list rather than
   * merging it.
   */
  private static class LogEventAdapter extends BaseAdapter {
    private static final DateFormat TODAY_TIMESTAMP_FORMAT =
        new SimpleDateFormat("HH:mm:ss.SSSS", Locale.US);
    private static final DateFormat PAST_TIMESTAMP_FORMAT =
        new SimpleDateFormat("yyyy.MM.dd HH:mm:ss.SSSS", Locale.US);

    private final LayoutInflater inflater;
    private List<LogEvent> events;

    public LogEventAdapter(Context context) {
      inflater = LayoutInflater.from(context);
      // An empty list lets getCount return 0 before setEvents is first called.
      events = Collections.emptyList();
    }

    public void setEvents(List<LogEvent> events) {
      this.events = events;
      notifyDataSetChanged();
    }

    @Override
    public int getCount() {
      return events.size();
    }

    @Override
    public Object getItem(int position) {
      return events.get(position);
    }

    @Override
    public long getItemId(int position) {
      // The id is just the position, so ids do not follow an event when the list is replaced.
      return position;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public View getView(int position, View convertView, ViewGroup parent) {
      // Recycled rows are reused and inflated only when the ListView supplies none; attachToRoot
      // is false because the ListView adds the row itself.
      if (convertView == null) {
        convertView = inflater.inflate(R.layout.log_event, parent, false);
      }
      TextView title = convertView.findViewById(R.id.title);
      TextView timestamp = convertView.findViewById(R.id.timestamp);
      TextView subtitle = convertView.findViewById(R.id.subtitle);

      LogEvent logEvent = events.get(position);
      title.setText(levelToChar(logEvent) + ": " + logEvent.getTag());
      // Events from today show only the time; older events also carry the date.
      timestamp.setText((DateUtils.isToday(logEvent.getTimestamp())
              ? TODAY_TIMESTAMP_FORMAT
              : PAST_TIMESTAMP_FORMAT).format(logEvent.getTimestamp()));
      subtitle.setText(logEvent.getMessage());
      // ERROR and ASSERT rows get a light red background. Other rows are set to 0 explicitly so
      // that a recycled view does not keep red from an earlier row.
      convertView.setBackgroundColor(logEvent.getLevel() >= Log.ERROR ? 0xFFFFCCCC : 0);
      return convertView;
    }

    private String levelToChar(LogEvent logEvent) {
      switch (logEvent.getLevel()) {
        case Log.DEBUG:
          return "D";
        case Log.VERBOSE:
          return "V";
        case Log.INFO:
          return "I";
        case Log.WARN:
          return "W";
        case Log.ERROR:
          return "E";
        case Log.ASSERT:
          return "A";
        default:
          // An unknown level throws here, inside getView, which stops the list from rendering.
          throw new IllegalArgumentException("Unknown log level: " + logEvent.getLevel());
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_logs);
    try {
      final LogEventAdapter logEventAdapter = new LogEventAdapter(this);
      LogEventDiskBuffer buffer = LogEventDiskBuffer.getCurrent(this);

      ListView listView = findViewById(R.id.list);
      // The footer is added before setAdapter, the order older ListView versions require, and it
      // is wrapped as a row whose item is null.
      listView.addFooterView(LayoutInflater.from(this).inflate(
          R.layout.log_events_list_footer, listView, false));
      listView.setAdapter(logEventAdapter);

      logEventAdapter.setEvents(buffer.readAll());

      // getAdapter() returns the wrapper that includes the footer, so count - 1 selects the
      // footer. With 10 events the count is 11 and row 10 is selected, scrolling to the bottom.
      listView.setSelection(listView.getAdapter().getCount() - 1);
      listView.setOnItemClickListener((adapterView, view, position, l) -> {
        final LogEvent logEvent = (LogEvent) adapterView.getAdapter().getItem(position);
        // Null only for the footer row, which has no event to show.
        if (logEvent == null) {
          return;
        }

        View dialogContentView =
            LayoutInflater.from(this).inflate(R.layout.log_event_dialog, adapterView, false);
        ((TextView) dialogContentView.findViewById(R.id.level))
            .setText(levelToString(logEvent));
        ((TextView) dialogContentView.findViewById(R.id.time))
            .setText(TIMESTAMP_FORMAT.format(logEvent.getTimestamp()));
        ((TextView) dialogContentView.findViewById(R.id.tag))
            .setText(logEvent.getTag());
        ((TextView) dialogContentView.findViewById(R.id.is_internal))
            .setText(logEvent.isInternal() ? "Yes" : "No");
        ((TextView) dialogContentView.findViewById(R.id.message))
            .setText(logEvent.getMessage());
        ((TextView) dialogContentView.findViewById(R.id.exception))
            .setText(logEvent.getExceptionText());

        new AlertDialog.Builder(this)
            .setView(dialogContentView)
            .setNeutralButton("Copy to clipboard", (dialogInterface, i) -> {
              copyToClipboard(logEvent);
            })
            .setPositiveButton("Close", (dialog, which) -> dialog.dismiss())
            .show();
      });
      listView.setOnItemLongClickListener((adapterView, view, position, id) -> {
        LogEvent logEvent = (LogEvent) adapterView.getAdapter().getItem(position);
        if (logEvent == null) {
          // Returning false leaves a long press on the footer unhandled.
          return false;
        }
        copyToClipboard(logEvent);
        return true;
      });
    } catch (IOException ex) {
      // Reached if getCurrent or readAll fails; the activity stays open.
      Log.e(LOG_TAG, "Error accessing logs", ex);
      Toast.makeText(this, "Error accessing logs: " + ex, Toast.LENGTH_LONG).show();
    }
  }

  /**
   * Full level names shared by the detail dialog and the clipboard text.
   */
  private String levelToString(LogEvent event) {
    switch (event.getLevel()) {
      case Log.DEBUG:
        return "Debug";
      case Log.VERBOSE:
        return "Verbose";
      case Log.INFO:
        return "Info";
      case Log.WARN:
        return "Warning";
      case Log.ERROR:
        return "Error";
      case Log.ASSERT:
        return "Assert";
      default:
        throw new IllegalArgumentException("Unknown log level: " + event.getLevel());
    }
  }

  private void copyToClipboard(LogEvent logEvent) {
    // One "Label: value" line per field. The exception text follows on the lines after
    // "Exception:".
    StringBuilder text = new StringBuilder()
        .append("Level: ").append(levelToString(logEvent)).append("\n")
        .append("Timestamp: ").append(TIMESTAMP_FORMAT.format(logEvent.getTimestamp())).append("\n")
        .append("Tag: ").append(logEvent.getTag()).append("\n")
        .append("Internal: ").append(logEvent.isInternal() ? "Yes" : "No").append("\n")
        .append("Message: ").append(logEvent.getMessage()).append("\n")
        .append("Exception:\n").append(logEvent.getExceptionText()).append("\n");
    ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(
        ClipData.newPlainText("Log Event", text));
    Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT).show();
  }
}
