/*
 * Supplies the game-specific settings that the shared base activity reads: the app name, the
 * server host chosen by the QA switch, the client version, layout, view and background resource
 * ids, the tab-bar definitions and the push sender id. The options menu and the tab buttons both
 * lead to server page paths; menu choices are passed to the inherited loadPage. The package name,
 * with the inherited pointPackageValue appended when it is nonzero, names both the splash intent
 * action and the package searched for sound resources.
 */
package com.belratix.ninjas12;

import android.content.Intent;
import android.view.MenuItem;

import com.belratix.base.Storm8MainActivity;

public class Main extends Storm8MainActivity {
	public static final String HOST_PREFIX = "game.example";
	public static final String QA_HOST_PREFIX = "qa.game.example";
	public static final String CLIENT_VERSION = "a1.56";
    public static final String PF_SECRET = "PF_SECRET_PLACEHOLDER"; // place holder for __PF__. should be the same as deployed
	static final String APP_NAME = "Ninjas Live";
	/**
	 * Compile-time switch read by isQA; getHostPrefix returns QA_HOST_PREFIX only when it is true.
	 */
	private static final boolean IS_QA = false;
	
	@Override
	public String getAppName() { return APP_NAME; }
	@Override
	public boolean isQA() { return IS_QA; }
	@Override
	public String getHostPrefix() { return !isQA()?HOST_PREFIX:QA_HOST_PREFIX; }
	@Override
	public String getClientVersion() { return CLIENT_VERSION; }
	@Override
	public String getPfSecret() { return PF_SECRET; }
	
	@Override
	public int getMainLayout() { return R.layout.main; }
	@Override
	public int getContentId() { return R.id.content; }
	@Override
	public int getWebViewId() { return R.id.webview; }
	@Override
	public int getMenuId() { return R.menu.menu; }
	@Override
	public int getBankBg() { return R.drawable.bg_bank; }
	@Override
	public int getDefaultBg() { return R.drawable.bg_default; }
	@Override
	public int getEquipmentBg() { return R.drawable.bg_equipment; }
	@Override
	public int getFightBg() { return R.drawable.bg_attack; }
	@Override
	public int getHospitalBg() { return R.drawable.bg_hospital; }
	@Override
	public int getMissionsBg() { return R.drawable.bg_missions; }
	@Override
	public int getRecruitBg() { return R.drawable.bg_recruit; }
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    boolean reloadSuccess = false;        // Handle item selection
        // Each listed menu id loads its server page, and the result of loadPage becomes the return
        // value. The investment page is reachable only here, since it has no tab button. Any other
        // id leaves reloadSuccess false, so Android treats the selection as unhandled and
        // continues its default menu processing.
        switch (item.getItemId()) {
	        case R.id.home:
	            reloadSuccess= loadPage("/home.php");
	        break;
	        case R.id.missions:
	        	reloadSuccess= loadPage("/missions.php");
	        break;
	    
	        case R.id.battle:
	        	reloadSuccess= loadPage("/fight.php");
	        break;
	        case R.id.equipment:
	        	reloadSuccess= loadPage("/equipment.php");
	        break;
	        case R.id.investment:
	        	reloadSuccess= loadPage("/investment_slot.php");
	        break;
	        case R.id.recruit:
	        	reloadSuccess= loadPage("/group.php");
	        break;
	        }
        return reloadSuccess;
    }



	@Override
	public Intent getIntent() {
		// Builds the base package name with pointPackageValue appended when it is nonzero, e.g. 12
		// gives "com.belratix.ninjas12"; zero leaves the bare name.
		String applicationPackage = "com.belratix.ninjas";
		if (pointPackageValue != 0) {
			applicationPackage += pointPackageValue;
		}
		return new Intent(applicationPackage + ".SPLASH");
	}
	@Override
    public int getSoundResource(String soundName) {
		// Same package naming as getIntent, so sounds are looked up in the same package that the
		// splash intent names.
		String applicationPackage = "com.belratix.ninjas";
		if (pointPackageValue != 0) {
			applicationPackage += pointPackageValue;
		}
        // getIdentifier finds a raw resource by its name in that package and returns 0 when there
        // is none; for example, "tap" matches a raw entry in R, but an unknown name gives 0.
        return getApplicationContext().getResources().getIdentifier(soundName, "raw", applicationPackage);
    }
	
	
	/*
	** Tab buttons
	*/
	
	@Override
	public int getTabBarId() { return R.id.tab_bar; }
	@Override
	public int getTabButtonLayout() { return R.layout.tab_button; }
	@Override
	public int getTabButtonBgId() { return R.id.button_bg; }
	@Override
	public int getTabButtonImageId() { return R.id.button_image; }
	@Override
	public int getTabButtonLabelId() { return R.id.button_label; }
	
	
	@Override
	public TabButtonInfo[] getTabButtons() {
		// Builds a new array on each call. The paths match the menu cases in onOptionsItemSelected
		// apart from investment, and the equipment page carries the label "Dojo".
		return new TabButtonInfo[] {
				new TabButtonInfo(R.drawable.tab_button_home, "Home", "/home.php"),
				new TabButtonInfo(R.drawable.tab_button_missions, "Missions", "/missions.php"),
				new TabButtonInfo(R.drawable.tab_button_attack, "Attack", "/fight.php"),
				new TabButtonInfo(R.drawable.tab_button_equipment, "Dojo", "/equipment.php"),
				new TabButtonInfo(R.drawable.tab_button_recruit, "Recruit", "/group.php")
		};
	}
	
	@Override
	public String getC2DMSenderId() {
		// Returns the same constant that the receiver passes to its base constructor, so both
		// report one sender.
		return C2DMReceiver.C2DM_SENDER;
	}
	@Override
	public String getAdMobId() {
		return "";
	}
}
