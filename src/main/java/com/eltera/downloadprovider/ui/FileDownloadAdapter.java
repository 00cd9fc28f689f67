/*
 * Fills each download row from a DownloadManager query cursor with a title, a type icon, a size
 * line of bytes so far over total, a progress bar and a status line. Column indexes are looked up
 * once in the constructor, so the cursor must carry every listed column. For running downloads the
 * status line becomes a transfer rate, worked out from per-id samples that speedInfoMap keeps
 * between successive binds. Selection mode and the shared SelectionListener decide whether each
 * row's checkbox shows and whether it is ticked, and changing the mode invalidates the data set so
 * every row is rebound.
 */
package com.eltera.downloadprovider.ui;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;

import com.eltera.downloadprovider.R;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;

/** Adapter that binds the DownloadManager database to the download manager UI. */
class FileDownloadAdapter extends CursorAdapter {
	private Context context;
	/**
	 * The cursor given at construction; bindView, formatDate and getStatusText read from this one
	 * rather than from the cursor passed to each call.
	 */
	private Cursor c;
	
	/**
	 * Indexes into the DownloadManager cursor, each resolved once by getColumnIndexOrThrow.
	 */
	private final int idColumn;
	private final int titleColumn;
	private final int statusColumn;
	private final int reasonColumn;
	private final int totalSizeColumn;
	private final int bytesSoFarColumn;
	private final int mediaTypeColumn;
	private final int lastModifiedColumn;
	
    private DateFormat dateFormat;
    private DateFormat timeFormat;
    
    /**
     * When true every row shows its checkbox; changed only through setSelectionMode.
     */
    private boolean selectionMode;
    private SelectionListener selectionListener;
    
    private HashMap<Long, Long> sizeByIdMap = new HashMap<Long, Long>(5);
    
    /**
     * One speed sample per download id, created on the first bind that sees that id running.
     */
    private HashMap<Long, DownloadSpeedInfo> speedInfoMap = new HashMap<Long, DownloadSpeedInfo>(5);
    
   
    /**
     * autoRequery goes straight to CursorAdapter; construction throws IllegalArgumentException if
     * any of the eight DownloadManager columns is missing from c.
     */
    public FileDownloadAdapter(Context context, Cursor c, boolean autoRequery) {
        super(context, c, autoRequery);
        this.context = context;
        this.c = c;
        
        // Medium-length date and time formats for the default locale; formatDate picks one of them
        // per row.
        dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
        timeFormat = DateFormat.getTimeInstance(DateFormat.MEDIUM);
        
        idColumn = c.getColumnIndexOrThrow(DownloadManager.COLUMN_ID);
        titleColumn = c.getColumnIndexOrThrow(DownloadManager.COLUMN_TITLE);
        statusColumn = c.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS);
        reasonColumn = c.getColumnIndexOrThrow(DownloadManager.COLUMN_REASON);
        totalSizeColumn = c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
        bytesSoFarColumn = c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
        mediaTypeColumn = c.getColumnIndexOrThrow(DownloadManager.COLUMN_MEDIA_TYPE);
        lastModifiedColumn = c.getColumnIndexOrThrow(DownloadManager.COLUMN_LAST_MODIFIED_TIMESTAMP);
    }
    
    /**
     * Must be set before rows are bound: newView hands it to each item and bindView asks it for
     * every row's checked state.
     */
    public void setSelectionListener(SelectionListener listener) {
    	selectionListener = listener;
    }
    
    public void setSelectionMode(boolean selectionMode) {
    	this.selectionMode = selectionMode;
    	// Invalidating the data set makes the list rebuild its rows, so each checkbox's visibility
    	// follows the new mode.
    	notifyDataSetInvalidated();
    }
    
    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // The layout root must be a FileDownloadItemView or the cast fails; inflating with a null
        // parent applies no parent layout params.
        LayoutInflater inflater = LayoutInflater.from(this.context);
        FileDownloadItemView item = (FileDownloadItemView) inflater.inflate(R.layout.filedownload_item, null);
        item.setSelectionListener(selectionListener);
        return item;
    }

    @SuppressWarnings("deprecation")
	@Override
    public void bindView(View view, Context context, Cursor cursor) {
    	FileDownloadItemView itemView = (FileDownloadItemView) view;

        // Reads from the stored cursor c and relies on it being positioned on the row being bound.
        long id = c.getLong(idColumn);
        String title = c.getString(titleColumn);
        long totalBytes = c.getLong(totalSizeColumn);
        long currentBytes = c.getLong(bytesSoFarColumn);
        int status = c.getInt(statusColumn);

        itemView.setDownloadId(id);
        itemView.titleView.setText(title);
        // The icon follows the title's extension; a title with no usable dot passes the whole
        // title to getIconResource.
        String extension = FileUtils.getFileExtension(title);
        int iconResource = FileUtils.getIconResource(extension);
        itemView.iconView.setImageResource(iconResource);
        
        // GONE rather than INVISIBLE, so outside selection mode the checkbox takes no space.
        itemView.checkBox.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        itemView.checkBox.setChecked(selectionListener.isItemChecked(id));
        
        StringBuilder sb = new StringBuilder();
        sb.append(Formatter.formatFileSize(this.context, currentBytes)).append("/")
                .append(Formatter.formatFileSize(this.context, totalBytes));
        itemView.sizeView.setText(sb.toString());
        
        // Finished downloads hide the bar but keep its space; every other status shows the
        // percentage from computeProgress.
        if(status == DownloadManager.STATUS_SUCCESSFUL) {
			itemView.progressBar.setVisibility(View.INVISIBLE);
        } else {
        	itemView.progressBar.setVisibility(View.VISIBLE);
        	itemView.progressBar.setProgress(computeProgress(totalBytes, currentBytes));
        }
        
        
        // Running downloads get an empty string here, which the block below replaces with a rate.
        itemView.statusView.setText(getStatusText(status));
        
        if(status == DownloadManager.STATUS_RUNNING) {
		    DownloadSpeedInfo speedInfo = speedInfoMap.get(id);
		    // The first running bind for an id stores a baseline sample and shows a zero rate,
		    // because no interval exists yet.
		    if (speedInfo == null) {
		        speedInfo = new DownloadSpeedInfo(this);
		        speedInfo.timestamp = System.currentTimeMillis();
		        speedInfo.lastBytes = currentBytes;
		        speedInfo.speed = 0;
		        itemView.statusView.setText("0B/s");
		        speedInfoMap.put(id, speedInfo);
		    } else {
    	        final long currentTimeMillis = System.currentTimeMillis();
    	        // Recompute the speed at most once per second
    	        if(currentTimeMillis - speedInfo.timestamp >= 1000) {
    	            // Speed is the bytes gained since the previous sample over the time between them,
    	            // e.g. 300000 then 450000 two seconds later gives 75000, shown per second.
    	            speedInfo.speed = (currentBytes - speedInfo.lastBytes) * 1000 / (currentTimeMillis - speedInfo.timestamp);
    	            // Moving the baseline forward makes the next rate cover only the interval
    	            // since this sample.
    	            speedInfo.timestamp = currentTimeMillis;
    	            speedInfo.lastBytes = currentBytes;
    	        }
    		    // Shows the stored rate even on binds where it was not recomputed.
    		    itemView.statusView.setText(Formatter.formatFileSize(this.context, speedInfo.speed) + "/s");
		    }
        }
        
        
    }
    
    /**
     * Truncated whole percent, e.g. 50 of 200 bytes gives 25; a total of zero or less, as when the
     * size is still unknown, gives 0 instead of dividing by zero.
     */
    public int computeProgress(long total, long sofar) {
        if(total <= 0) return 0;
        return (int)((sofar*100)/total);
    }

    /**
     * A last-modified time from before midnight today is shown as a date, and one from today as a
     * time of day.
     */
    private String formatDate() {
        long timestamp = c.getLong(lastModifiedColumn);
        Date date = new Date(timestamp);

        if (date.before(getStartOfToday())) {
            return dateFormat.format(date);
        } else {
            return timeFormat.format(date);
        }
    }

    /** Returns a timestamp for the start of today (in the current time zone). */
    private Date getStartOfToday() {
        // A new GregorianCalendar starts at the current instant in the default time zone; zeroing
        // the fields below moves it back to midnight of that day.
        Calendar today = new GregorianCalendar();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return today.getTime();
    }

    /**
     * Running and unrecognised statuses give an empty string; a successful download gives its
     * last-modified date or time.
     */
    private String getStatusText(int status) {
        String text = "";
        
        switch (status) {
        case DownloadManager.STATUS_PENDING:
            text = context.getString(R.string.download_queued);
            break;
            
        case DownloadManager.STATUS_RUNNING:
            break;
            
        case DownloadManager.STATUS_PAUSED:
        	int reason = c.getInt(reasonColumn);
        	// A pause while waiting for Wi-Fi shows the same queued text as a pending download;
        	// any other pause reason shows as paused.
        	if (reason == DownloadManager.PAUSED_QUEUED_FOR_WIFI) {
        		text = context.getString(R.string.download_queued);
            } else {
                text = context.getString(R.string.download_paused);
            }
        	break;
            
        case DownloadManager.STATUS_SUCCESSFUL:
            text = formatDate();
            break;
            
        case DownloadManager.STATUS_FAILED:
        	text = context.getString(R.string.download_error);
        	break;
        
        default:
        }

        return text;
    }
    
}
