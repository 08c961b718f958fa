/*
 * Groups three callback interfaces as nested types: dismissal, media item clicks carrying a
 * click-type code and payload, and search tab changes.
 */
package com.privotia.utils;

public class AppInterfaces {

    public interface OnDismissListener {
        void onDismiss();
    }

    public interface OnMediaEventListener {
        void onSingerNameClicked(String artistName );
        void onItemClick(int clickType,Object object,boolean optional);
    }


    public interface OnSearchNavigationListener{
        public void onChangeTab(int pos,String tabName);
    }
}
