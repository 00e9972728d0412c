/*
 * Shows the phone's contacts in a list and, when one is tapped, saves that contact's name and
 * normalized number to preferences and closes. onCreate reads the contacts once through
 * GetContactFromMobile and hands the same list to ContactAdapter and to the item click listener,
 * which reads it by position. The BaseActivity setup hooks are left empty here because onCreate
 * does all the work.
 */
package com.dranonex.yqbt.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.adapter.ContactAdapter;
import com.dranonex.yqbt.base.BaseActivity;
import com.dranonex.yqbt.model.PhoneInfoBean;
import com.dranonex.yqbt.utils.GetContactFromMobile;
import com.dranonex.yqbt.utils.InitTitleLayout;
import com.dranonex.yqbt.utils.LogUtil;
import com.dranonex.yqbt.utils.PrefUtil;

import java.util.List;

/**
 * 获取手机通讯录名字和电话号码
 * 
 */
public class ContactActivity extends BaseActivity {
	private ListView lv;
	/**
	 * One list is shared by the adapter and the click listener, so a position from the ListView
	 * indexes directly into it.
	 */
	private List<PhoneInfoBean> list;
	private GetContactFromMobile getContactFromMobile;
	private ContactAdapter adapter;
	
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initHead();
		lv = (ListView) findViewById(R.id.listView1);
		getContactFromMobile = new GetContactFromMobile();
		// The contacts are read synchronously on the main thread during onCreate, before the
		// adapter exists.
		list = getContactFromMobile.getPhoneNumberFromMobile(this);
		adapter = new ContactAdapter(ContactActivity.this,list);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				LogUtil.e("-----Con--", list.get(position).getName() + "---"
						+ list.get(position).getNumber());
				// Normalization: with a plus sign, characters 1–2 equal to 86 drop the first
				// three, so +861234 gives 1234, and any other prefix only loses the plus, so
				// +441234 gives 441234; otherwise dashes are removed, so 123-456 gives 123456.
				String number = "";
				if (list.get(position).getNumber().contains("+")) {//含+号的
					if (list.get(position).getNumber().substring(1, 3).equals("86")) {// 截取前两位
						number = list.get(position).getNumber()
								.substring(3, list.get(position).getNumber().length());
					}else{
						number = list.get(position).getNumber()
								.substring(1, list.get(position).getNumber().length());
					}
				} else if(list.get(position).getNumber().contains("-")){
					number = list.get(position).getNumber().replaceAll("\\-", "");
				}else{
					number = list.get(position).getNumber();
				}
				
				// Stores the choice under "importPhoneAddressBook" as "'name','number'" with every
				// space and dash removed from the number, then closes this screen.
				PrefUtil.putString(
						ContactActivity.this,
						"importPhoneAddressBook",
						"'" + list.get(position).getName() + "'," +"'" + number.replaceAll(" ", "").replaceAll("\\-", "")+ "'");
				ContactActivity.this.finish();
			}
		});
	}

	/**
	 * 初始化头部
	 */
	private void initHead() {
		// The title's back action finishes the activity, the same result as choosing a contact.
		InitTitleLayout.getInstance().initByActivity(this,  "选择联系人",
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ContactActivity.this.finish();
					}
				},
				0,
				null);
	}

	@Override
	public int setCustomContentView() {
		// The layout must contain listView1, which onCreate finds by id right after the base class
		// sets this content view.
		return R.layout.activity_contact;
	}

	/**
	 * These hooks stay empty because onCreate already builds the header, list and listener.
	 */
	@Override
	public void initView() {

	}

	@Override
	public void initData() {

	}

	@Override
	public void addListener() {

	}
}
