/*
 * Panel shown in place of the keyboard for picking phone contacts, email addresses or saved
 * snippets and inserting them into the current field through the LatinIME service. initViews wires
 * the list and four buttons once. The phone, mail and starred buttons swap the list adapter, and
 * isStarredMode decides whether a tap toggles a checkmark or inserts a snippet at once, and
 * whether Enter commits the checked rows. initViews must run before the first measure, since
 * onMeasure dereferences list. setService must be called before any insert, because mService is
 * used without a check.
 */
package net.galletor.inputmethod.latin.plus;

import android.content.Context;
import android.database.Cursor;
import android.provider.Contacts;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputConnection;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import java.util.ArrayList;

import net.galletor.inputmethod.latin.LatinIME;
import net.galletor.inputmethod.latin.R;

public class SelectorContainer extends LinearLayout implements
		View.OnClickListener, View.OnTouchListener {
	/**
	 * Set by setSize and forced onto the panel in onMeasure, whatever size the parent offers.
	 */
	private int width;
	private int height;
	private ImageButton enterButton;
	private ImageButton mailButton;
	private ImageButton phoneButton;
	private ImageButton starredButton;
	private LatinIME mService;
	private ListView list;
	/**
	 * True from ACTION_DOWN until the finger moves more than 12 px vertically; only then does
	 * ACTION_UP count as a tap.
	 */
	private boolean selectMode = false;
	
	public static final String[] METHODS_PROJECTION = new String[] {
        "_id",                                              //0
        Contacts.ContactMethodsColumns.KIND,                //1
        Contacts.ContactMethodsColumns.DATA,                //2
        Contacts.ContactMethodsColumns.TYPE,                //3
        Contacts.ContactMethodsColumns.LABEL,               //4
        Contacts.ContactMethodsColumns.ISPRIMARY,           //5
    };

	

	public SelectorContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Guarded by list == null, so repeated calls neither re-query contacts nor re-register
	 * listeners. The panel starts in phone-contact mode.
	 */
	public void initViews() {

		if (list == null) {
			list = (ListView) this.findViewById(R.id.list);
			list.setAdapter(new ArrayAdapter<String>(this.getContext(),
					R.layout.simple_list_item_multiple_choice, queryContacts()));
			list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
			list.setItemsCanFocus(false);
			list.setOnTouchListener(this);

			enterButton = (ImageButton) this.findViewById(R.id.enterButton);
			enterButton.setOnClickListener(this);
			phoneButton = (ImageButton) this.findViewById(R.id.phoneButton);
			phoneButton.setOnClickListener(this);
			mailButton = (ImageButton) this.findViewById(R.id.mailButton);
			mailButton.setOnClickListener(this);
			starredButton = (ImageButton) this.findViewById(R.id.starredButton);
			starredButton.setOnClickListener(this);
		}
	}

	public void setSize(int w, int h) {
		width = w;
		height = h;
	}

	@Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    	Log.d("key++", "onLayout");
        super.onLayout(changed, l, t, r, b);
    }

	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Both the list and the panel get height as their layout height before measuring.
		ViewGroup.LayoutParams listParams = list.getLayoutParams();
		listParams.height = height;
		list.setLayoutParams(listParams);
		
		ViewGroup.LayoutParams params = this.getLayoutParams();
		params.height = height;
		this.setLayoutParams(params);    	
    	
        setMeasuredDimension(width, height);
        super.onMeasure(widthMeasureSpec, height);
    }

	/**
	 * Loaded lazily on the first starred tap and kept afterwards; later taps reuse this copy.
	 */
	private ArrayList<FavoriteText> favoriteTexts;
	private int startY = 0;
	public void setService(LatinIME listener) {
		mService = listener;
	}

	public void onClick(View button) {
		Log.d("key++", "Select click");
		
		switch (button.getId()) {
		case R.id.phoneButton:
			// Each tap re-queries and sets a new adapter, which also clears previous checkmarks.
			list.setAdapter(new ArrayAdapter<String>(this.getContext(),
					R.layout.simple_list_item_multiple_choice, queryContacts()));
			list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
			isStarredMode = false;
			break;
		case R.id.mailButton:
			list.setAdapter(new ArrayAdapter<String>(this.getContext(),
					R.layout.simple_list_item_multiple_choice, queryMails()));
			list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
			isStarredMode = false;
			break;
		case R.id.starredButton:
			if(favoriteTexts == null){
				favoriteTexts = KeyPlusPreferences.loadTexts(this.getContext());
			}
			// getSelectorData has no compose row, so a list row maps straight to favoriteTexts, as
			// enterDirectly expects.
			ListAdapter adapter = new SimpleAdapter(this.getContext(), FavoriteTextActivity.getSelectorData(favoriteTexts),
					R.layout.simple_list_item_2, 
					new String[]{"name", "number"}, 
					new int[]{android.R.id.text1, android.R.id.text2});
			
			
			// The adapter is still set when empty, so the old contact rows are replaced by an
			// empty list.
			if(favoriteTexts.size() == 0){
				Toast.makeText(this.getContext(), R.string.no_favorite_text_available, Toast.LENGTH_LONG).show();
			}
			list.setAdapter(adapter);
			
			isStarredMode = true;
			break;
			
		case R.id.enterButton:
			// In starred mode snippets are already inserted on tap, so Enter only returns to the
			// keyboard.
			if(isStarredMode){
				backToKeyboard();
			} else {
				onEnter();
			}
			break;

		}

	}

	/**
	 * Rows read "Name\nNumber", and each checked row becomes "Name<Number>, " plus a newline:
	 * "Ann\n555" gives "Ann<555>, \n", and a nameless "\n555" gives "<555>, ". The whole result is
	 * committed once with the cursor after it, then the keyboard returns.
	 */
	private void onEnter(){
		StringBuffer rs = new StringBuffer();
		SparseBooleanArray ba = list.getCheckedItemPositions();
		for (int i = 0; i < list.getCount(); i++) {
			// SparseBooleanArray.get returns false for positions never checked.
			if (ba.get(i)) {
				String v;
				v = list.getItemAtPosition(i).toString().replaceFirst("\n",
						"<");
				v += ">, ";
				rs.append(v).append("\n");
			}
		}
		
		InputConnection ic = mService.getCurrentInputConnection();
		ic.commitText(rs.toString(), 1);									
		
		backToKeyboard();
	}
	
	/**
	 * Commits the real text even for password snippets, whose rows only show asterisks. The panel
	 * stays open, so several snippets can be inserted in turn.
	 */
	private void enterDirectly(int position){
		// touch outside any list row gives an invalid position
		if (position < 0 || position >= favoriteTexts.size()) return;
		FavoriteText t = favoriteTexts.get(position);
		InputConnection ic = mService.getCurrentInputConnection();
		ic.commitText(t.text, 1);									
	}
	
	private void backToKeyboard(){
		// Hides the panel before the service restores the normal input view.
		this.setVisibility(View.INVISIBLE);
		mService.restoreToInputView();
	}
	private boolean isStarredMode = false;

	/**
	 * Touch coordinates are relative to the list, because the listener is registered on it.
	 * Returning false lets the ListView still process every event, so scrolling keeps working.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			selectMode = true;
			// Remembers where the touch began, so later moves can be measured as a drag.
			startY = (int) event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			int y = (int) event.getY();
			// a drag scrolls the list instead of selecting
			if (Math.abs(startY - y) > 12) {
				selectMode = false;
			}
		}

		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (selectMode) {
				int x = (int) event.getX();
				int y = (int) event.getY();
				int position = list.pointToPosition(x, y);
				if(!isStarredMode){
					// Checkmarks are toggled here by hand on a tap rather than through ListView
					// item clicks.
					list.setItemChecked(position, !list.isItemChecked(position));
				} else {
					enterDirectly(position);
				}
			}
		}

		return false;
	}
	
	/**
	 * Reads phone entries sorted by name into "Name\nNumber" strings, with double quotes removed
	 * from names. A row without a number is skipped; one without a name yields "\nNumber". A null
	 * or empty cursor gives an empty array.
	 */
	private String[] queryContacts(){
		Cursor c = this.getContext().getContentResolver().query(Contacts.Phones.CONTENT_URI, null, null, null,
                "name");
    	if(c == null) return new String[0];
    	if(c.getCount() == 0){
    		c.close();
    		return new String[0];
    	}
    	
    	c.moveToFirst();
    	int count = c.getCount();
    	ArrayList<String> contactsList = new ArrayList<String>();
    	for(int i = 0; i<count; i++){
    		String peopleName = c.getString(c
					.getColumnIndex(Contacts.Phones.NAME));
			String peopleNumber = c.getString(c
					.getColumnIndex(Contacts.Phones.NUMBER));
			String v = "";
			if(peopleNumber != null){
				if(peopleName != null) v += peopleName.replaceAll("\"", "");
				v += "\n" + peopleNumber;
			}
			
			if(v.length() > 0){
				contactsList.add(v);
    		}
    		
    		// Stops early if the cursor runs out before count rows.
    		if(c.moveToNext() == false) break;
    	}
    	c.close();
    	
    	return contactsList.toArray(new String[]{});
	}
	
	/**
	 * Same structure as queryContacts for email addresses. A row without an address is skipped.
	 * When the name is missing or equals the address, only "\naddress" is kept, so onEnter yields
	 * "<address>, ".
	 */
	private String[] queryMails(){
		Cursor c = this.getContext().getContentResolver().query(Contacts.ContactMethods.CONTENT_EMAIL_URI, null, null, null,
                "name");
    	if(c == null) return new String[0];
    	if(c.getCount() == 0){
    		c.close();
    		return new String[0];
    	}
    	
    	c.moveToFirst();
    	int count = c.getCount();
    	int colCount = c.getColumnCount();
    	ArrayList<String> contactsList = new ArrayList<String>();
    	for(int i = 0; i<count; i++){
    		String s = "";
    		for(int j = 0; j < colCount; j++){
    			// Joins every column value with " | " for the log line below.
    			s += c.getString(j)+" | ";
    		}
    		Log.d("key++",s);
    		String peopleName = c.getString(11);
			String mail = c.getString(6);
			String v = "";
			if(mail != null){
				if(peopleName != null && !mail.equals(peopleName)){
					v += peopleName.replaceAll("\"", "") + "\n" + mail;
				} else {
					v += "\n" + mail;
				}
			}
			
			if(v.length() > 0){
				contactsList.add(v);
    		}
    		
    		if(c.moveToNext() == false) break;
    	}
    	c.close();
    	
    	return contactsList.toArray(new String[]{});
	}
}
