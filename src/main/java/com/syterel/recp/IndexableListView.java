package com.syterel.recp;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * List of recipes whose fast-scroll index comes from the adapter's SectionIndexer, as ListView's
 * own fast scroller reads it once setFastScrollEnabled is on.
 */
public class IndexableListView extends ListView
{
	/**
	 * Only the layout-inflation constructor exists, so this list can only be created from XML.
	 */
	public IndexableListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
}
