/*
 * Lets the user list, add, edit and delete favorite text snippets. onCreate loads the list from
 * KeyPlusPreferences, and every change mutates favoriteTexts and then rebuilds the whole adapter
 * through refreshListView, so the rows always mirror the list. Adding and editing share one dialog
 * layout, and editing writes into the existing object in place. getSelectorData produces the same
 * rows without the compose entry for the keyboard-side picker in SelectorContainer.
 */
package net.galletor.inputmethod.latin.plus;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.galletor.inputmethod.latin.R;

/**
 * Edits saved snippets. The list has a fixed "New text" row at position 0, so snippet i sits at
 * list position i + 1. Changes stay in memory until onPause saves them.
 */
public class FavoriteTextActivity extends ListActivity implements
		View.OnCreateContextMenuListener {
	/**
	 * Used both when adding the Delete item in onCreateContextMenu and when matching it in
	 * onContextItemSelected, so the two must stay in step.
	 */
	public static final int CONTEXT_MENU_DELETE = Menu.FIRST + 1;
	/**
	 * Replaced by the loaded list in onCreate; index i is shown at list row i + 1.
	 */
	ArrayList<FavoriteText> favoriteTexts = new ArrayList<FavoriteText>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		favoriteTexts = KeyPlusPreferences.loadTexts(this);
		refreshListView();

		ListView list = getListView();
		list.setFocusable(true);
		list.setOnCreateContextMenuListener(this);
	}

	/**
	 * A fresh SimpleAdapter is built on every change instead of notifying the old one. The keys
	 * "name" and "number" go to text1 and text2 of the built-in two-line row.
	 */
	private void refreshListView() {
		ListAdapter adapter = new SimpleAdapter(this, getData(),
				android.R.layout.simple_list_item_2, new String[] { "name",
						"number" }, new int[] { android.R.id.text1,
						android.R.id.text2 });

		this.setListAdapter(adapter);
	}

	/**
	 * Row 0 is always the compose entry, so two snippets give three rows. Password snippets show
	 * eight asterisks instead of their text.
	 */
	private List<Map<String, String>> getData() {
		List<Map<String, String>> myData = new ArrayList<Map<String, String>>();
		Map<String, String> composeRow = new HashMap<String, String>();
		composeRow.put("name", "New text");
		composeRow.put("number", "Compose new favorite text");
		myData.add(composeRow);

		for (FavoriteText text : favoriteTexts) {
			Map<String, String> row = new HashMap<String, String>();
			row.put("name", text.tag);
			if (text.isPassword) {
				row.put("number", "********");
			} else {
				row.put("number", text.text);
			}

			myData.add(row);
		}

		return myData;
	}
	
	/**
	 * Same row mapping as getData but without the compose row, so row i matches favoriteTexts
	 * index i; SelectorContainer.enterDirectly relies on that.
	 */
	public static List<Map<String, String>> getSelectorData(ArrayList<FavoriteText> favoriteTexts) {
		List<Map<String, String>> myData = new ArrayList<Map<String, String>>();

		for (FavoriteText text : favoriteTexts) {
			Map<String, String> row = new HashMap<String, String>();
			row.put("name", text.tag);
			if (text.isPassword) {
				row.put("number", "********");
			} else {
				row.put("number", text.text);
			}

			myData.add(row);
		}

		return myData;
	}

	/**
	 * Empty dialog for a new snippet; OK appends it via addFavoriteText, Cancel discards the
	 * fields. The views are final so the OK listener can read them later.
	 */
	private void showEditDialog() {
		View edit_dialog = LayoutInflater.from(this).inflate(
				R.layout.edit_dialog, null);
		final EditText tag, text;
		final CheckBox isPass;
		tag = (EditText) edit_dialog.findViewById(R.id.tag);
		text = (EditText) edit_dialog.findViewById(R.id.text);
		isPass = (CheckBox) edit_dialog.findViewById(R.id.isPassword);
		new AlertDialog.Builder(this)
				.setTitle(R.string.editor)
				.setView(edit_dialog)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						addFavoriteText(tag, text, isPass);
					}
				}).setNegativeButton("Cancel", null).show();
	}

	/**
	 * Prefills the dialog from t; OK writes the fields back into that same object, so its position
	 * in the list stays the same.
	 */
	private void showEditDialog(final FavoriteText t) {
		View edit_dialog = LayoutInflater.from(this).inflate(
				R.layout.edit_dialog, null);
		final EditText tag, text;
		final CheckBox isPass;
		tag = (EditText) edit_dialog.findViewById(R.id.tag);
		text = (EditText) edit_dialog.findViewById(R.id.text);
		isPass = (CheckBox) edit_dialog.findViewById(R.id.isPassword);
		tag.setText(t.tag);
		text.setText(t.text);
		isPass.setChecked(t.isPassword);
		new AlertDialog.Builder(this)
				.setTitle(R.string.editor)
				.setView(edit_dialog)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						saveFavoriteText(t, tag, text, isPass);
					}
				}).setNegativeButton("Cancel", null).show();
	}

	/**
	 * A null field becomes an empty string. The new snippet is appended, so it appears as the last
	 * row.
	 */
	private void addFavoriteText(final EditText tag, final EditText text,
			final CheckBox isPass) {
		FavoriteText ft = new FavoriteText();
		if (tag.getText() != null) {
			ft.tag = tag.getText().toString();
		} else {
			ft.tag = "";
		}
		if (text.getText() != null) {
			ft.text = text.getText().toString();
		} else {
			ft.text = "";
		}
		ft.isPassword = isPass.isChecked();
		favoriteTexts.add(ft);
		refreshListView();
	}

	/**
	 * Mutates ft in place; since ft is the object held in favoriteTexts, only the adapter needs
	 * rebuilding.
	 */
	private void saveFavoriteText(FavoriteText ft, final EditText tag,
			final EditText text, final CheckBox isPass) {
		if (tag.getText() != null) {
			ft.tag = tag.getText().toString();
		} else {
			ft.tag = "";
		}
		if (text.getText() != null) {
			ft.text = text.getText().toString();
		} else {
			ft.text = "";
		}
		ft.isPassword = isPass.isChecked();
		refreshListView();
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {

		AdapterView.AdapterContextMenuInfo info;
		try {
			// A menu without adapter info is reported as not handled by returning false.
			info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		} catch (ClassCastException e) {
			return false;
		}

		switch (item.getItemId()) {
		case CONTEXT_MENU_DELETE:
			// position 0 is the "New text" entry
			if (info.position >= 1) {
				// Row p maps to index p - 1: deleting the third snippet (row 3) removes index 2.
				favoriteTexts.remove(info.position - 1);
				refreshListView();
			}

			return true;
		}

		return super.onContextItemSelected(item);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);

		AdapterView.AdapterContextMenuInfo info;
		try {
			info = (AdapterView.AdapterContextMenuInfo) menuInfo;
		} catch (ClassCastException e) {

			return;
		}

		int position = info.position;
		// The compose row gets no items, so only snippet rows offer Delete.
		if (position != 0) {
			menu.setHeaderTitle("Tag: ");
			menu.add(Menu.NONE, CONTEXT_MENU_DELETE, Menu.NONE, "Delete");
		}

	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		if (position == 0) {
			showEditDialog();
		} else {
			// Row p edits favoriteTexts index p - 1, the same shift used for deletion.
			FavoriteText t = favoriteTexts.get(position - 1);
			showEditDialog(t);
		}
	}

	@Override
	protected void onPause() {
		// The only place edits are persisted. Snippets are saved whenever the activity leaves the
		// foreground, as its process may be ended afterwards without onDestroy.
		KeyPlusPreferences.saveTexts(this, favoriteTexts);
		super.onPause();
	}

}
