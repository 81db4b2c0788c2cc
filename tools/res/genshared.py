#!/usr/bin/env python3
"""Shared layouts refined by hand (title bars, strong-notify dialogs). Listed in handmade.txt."""
import os

RES = os.path.join(os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__)))),'src/main/res/layout')
A = 'xmlns:android="http://schemas.android.com/apk/res/android"'
W = 'android:layout_width'
TK = 'com.garsavel.kpos.v2.view.TkTextView'
CD = 'com.garsavel.kpos.v2.view.CountDownTkTextView'

FILES = {}

FILES['view_title'] = '''<?xml version="1.0" encoding="utf-8"?>
<!-- TitleView: back area, key hint, centred title, right tip -->
<LinearLayout %s
    android:layout_width="match_parent" android:layout_height="wrap_content" android:gravity="center_vertical" android:orientation="horizontal">
    <LinearLayout android:id="@+id/ll_title_back" android:layout_width="wrap_content" android:layout_height="48dp" android:gravity="center_vertical">
        <TextView android:layout_width="wrap_content" android:layout_height="wrap_content" android:text="@string/bt_back" />
    </LinearLayout>
    <TextView android:id="@+id/tv_title_pre" android:layout_width="wrap_content" android:layout_height="wrap_content" android:text="Esc" />
    <TextView android:id="@+id/tv_center_title" android:layout_width="0dp" android:layout_height="wrap_content" android:layout_weight="1" android:gravity="center" />
    <%s android:id="@+id/tk_tv_right_tip" android:layout_width="wrap_content" android:layout_height="wrap_content" />
</LinearLayout>
''' % (A, TK)

FILES['view_dialog_title'] = '''<?xml version="1.0" encoding="utf-8"?>
<!-- DialogTitleView: title and a back area -->
<LinearLayout %s
    android:layout_width="match_parent" android:layout_height="wrap_content" android:gravity="center_vertical" android:orientation="horizontal">
    <TextView android:id="@+id/tv_title" android:layout_width="0dp" android:layout_height="wrap_content" android:layout_weight="1" />
    <LinearLayout android:id="@+id/ll_back" android:layout_width="wrap_content" android:layout_height="48dp" android:gravity="center_vertical">
        <TextView android:layout_width="wrap_content" android:layout_height="wrap_content" android:text="@string/bt_close" />
        <TextView android:id="@+id/tv_back" android:layout_width="wrap_content" android:layout_height="wrap_content" android:text="Esc" />
    </LinearLayout>
</LinearLayout>
''' % A


FILES['pop_tip_window'] = '''<?xml version="1.0" encoding="utf-8"?>
<!-- TipPopupWindow: icon and message on a background the code colours by tip type -->
<FrameLayout %s
    android:layout_width="match_parent" android:layout_height="wrap_content">
    <LinearLayout android:id="@+id/ll_tip_bg" android:layout_width="match_parent" android:layout_height="wrap_content" android:gravity="center_vertical" android:orientation="horizontal" android:padding="12dp">
        <ImageView android:id="@+id/iv_tip_icon" android:layout_width="24dp" android:layout_height="24dp" />
        <TextView android:id="@+id/tv_tip_message" android:layout_width="wrap_content" android:layout_height="wrap_content" />
    </LinearLayout>
</FrameLayout>
''' % A

FILES['activity_title_base'] = '''<?xml version="1.0" encoding="utf-8"?>
<!-- TitleBaseActivity: the title bar, then the frame the screen's content layout goes into -->
<LinearLayout %s
    android:layout_width="match_parent" android:layout_height="match_parent" android:orientation="vertical">
    <com.garsavel.kpos.view.TitleView android:id="@+id/titleView" android:layout_width="match_parent" android:layout_height="wrap_content" />
    <FrameLayout android:id="@+id/fl_title_base_content" android:layout_width="match_parent" android:layout_height="0dp" android:layout_weight="1" />
</LinearLayout>
''' % A

FILES['dialog_auth_request'] = '''<?xml version="1.0" encoding="utf-8"?>
<!-- AuthRequestHolder: the loading dialog -->
<LinearLayout %s
    android:layout_width="wrap_content" android:layout_height="wrap_content" android:gravity="center_horizontal" android:orientation="vertical" android:padding="16dp">
    <ProgressBar android:layout_width="48dp" android:layout_height="48dp" />
    <TextView android:id="@+id/tv_loading_message" android:layout_width="wrap_content" android:layout_height="wrap_content" android:text="@string/loading" />
    <TextView android:id="@+id/tv_loading_count_down" android:layout_width="wrap_content" android:layout_height="wrap_content" android:visibility="gone" />
    <TextView android:id="@+id/tv_loading_error" android:layout_width="wrap_content" android:layout_height="wrap_content" android:visibility="gone" />
</LinearLayout>
''' % A


def notify(two):
    buttons = ('        <%s android:id="@+id/bt1_notify" android:layout_width="0dp" android:layout_height="48dp" android:layout_weight="1" />\n'
               '        <%s android:id="@+id/bt2_notify" android:layout_width="0dp" android:layout_height="48dp" android:layout_weight="1" />\n'
               % (TK, CD)) if two else \
        ('        <%s android:id="@+id/bt1_notify" android:layout_width="0dp" android:layout_height="48dp" android:layout_weight="1" />\n' % CD)
    return '''<?xml version="1.0" encoding="utf-8"?>
<!-- CommonStrongNotifyActivity (%s): close area, icon, title, content, %s -->
<LinearLayout %s
    android:layout_width="match_parent" android:layout_height="wrap_content" android:gravity="center_horizontal" android:orientation="vertical">
    <LinearLayout android:id="@+id/ll_close" android:layout_width="match_parent" android:layout_height="wrap_content" android:gravity="end|center_vertical">
        <TextView android:id="@+id/tv_close_key" android:layout_width="wrap_content" android:layout_height="wrap_content" />
        <ImageView android:id="@+id/iv_close" android:layout_width="24dp" android:layout_height="24dp" android:contentDescription="@string/bt_close" />
    </LinearLayout>
    <ImageView android:id="@+id/iv_notify_pic" android:layout_width="48dp" android:layout_height="48dp" />
    <TextView android:id="@+id/tv_notify_title" android:layout_width="wrap_content" android:layout_height="wrap_content" />
    <TextView android:id="@+id/tv_notify_content" android:layout_width="wrap_content" android:layout_height="wrap_content" />
    <TextView android:id="@+id/tv_notify_sub_content" android:layout_width="wrap_content" android:layout_height="wrap_content" />
    <LinearLayout android:layout_width="match_parent" android:layout_height="wrap_content">
%s    </LinearLayout>
</LinearLayout>
''' % ('two buttons' if two else 'one button', 'bt1 and bt2 (bt2 counts down)' if two else 'bt1 (may count down)', A, buttons)


for n in ('v2_activity_default_strong_notify_double', 'v2_activity_strong_notify_double', 'v2_activity_strong_notify_double_close'):
    FILES[n] = notify(True)
for n in ('v2_activity_default_strong_notify_single', 'v2_activity_strong_notify_single_close'):
    FILES[n] = notify(False)


def main():
    hm = os.path.join(os.path.dirname(__file__), 'handmade.txt')
    have = set(l.strip() for l in open(hm)) if os.path.exists(hm) else set()
    with open(hm, 'a') as f:
        for n, t in FILES.items():
            open(os.path.join(RES, n + '.xml'), 'w').write(t)
            if n not in have:
                f.write(n + '\n')
    print('shared', len(FILES))


if __name__ == '__main__':
    main()
