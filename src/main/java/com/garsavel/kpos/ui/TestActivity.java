/*
 * Test screen that fills a list with 28 dummy cart goods, pages it into a RecyclerView through a
 * PageController, and flips pages with the up and down keys. All setup happens in initData3: it
 * builds the list, selects the first item and connects adapter, pager and listener. It then
 * registers card-reader callbacks and the click listeners of the test buttons and the nested
 * keyboard. dispatchKeyEvent drives the pager, and onActivityResult logs the TYPE and VALUE of
 * each map returned for requestCode.
 */
package com.garsavel.kpos.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ClickDispatcher;
import app.adapter.ShopCartGoodAdapter;
import cardui.BaseNfcActivity;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ShopCartGoodBean;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.utils.PageController;
import com.garsavel.kpos.utils.StateCallback;
import com.garsavel.kpos.view.HoverKeyboardView;
import com.garsavel.kpos.view.NestedKeyboardView;
import com.garsavel.kpos.view.PageView;

import app.ui.window.EventBusHelper;
import format.AmountFormatter;
import com.symetor.core.collection.TakeoutEventHandler;
import app.ai2.ListenerAdapter;
import listener.SimpleClickListener;
import app.reader.CardReaderHelper;
import app.reader.MifareCardReader;
import app.recycler.BaseRecyclerAdapter;
import app.util.NumberUtils;
import strings.StringConcat;

import java.util.ArrayList;
import java.util.HashMap;

import skin.support.content.res.SkinCompatResources;

/**
 * 测试Activity，用于功能测试和调试
 * 主要功能：
 * 1. 测试RecyclerView、PageView分页列表及按键翻页
 * 2. 测试键盘控件和各测试按钮的点击
 * 3. 接收返回的数据并输出日志
 */
public
class TestActivity
        extends BaseNfcActivity
        implements StateCallback {

  /**
   * Index of the item marked selected before the list is paged.
   */
  public static final int   DEFAULT_INDEX = 0;
  public final        ArrayList<ShopCartGoodBean> goodList     = new ArrayList<>();
  public      PageView                     pageView;
  public      RecyclerView                 recyclerView;
  public      PageController<ShopCartGoodBean>              pager;
  public      TextView                     testTextView;
  public      Button                       clearButton;
  public      Button                       exitButton;
  public      Button                       exchangeButton;
  public      TextView                     cameraTextView;
  public      Button                       loadButton;
  public      Button                       testButton;
  /**
   * Compared with the incoming request code in onActivityResult; results for other codes are
   * ignored.
   */
  public      final int    requestCode    = 11111;

  @Override
  public final
  int getLayoutId() {
    return (R.layout.activity_test);
  }

  @Override
  public final
  void initViews() {

  }

  @Override
  public final
  boolean isCardReaderActivity() {
    return (true);
  }

  @Override
  public final
  boolean shouldCreateHelper() {
    return (false);
  }

  @Override
  public final
  boolean isFullScreenWindow() {
    return (false);
  }

  @Override
  public final
  void initData3() {
    recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
    pageView = (PageView) findViewById(R.id.page_view);

    //创建并设置Adapter
    final BaseRecyclerAdapter<ShopCartGoodBean> adapter = new ShopCartGoodAdapter(recyclerView);
    adapter.setOnRVItemClickListener(
            new TestItemClickListener(this)
    );


    // Creates 28 items, with i running from 0 to 27. codeX repeats i six times as text, so i = 3
    // gives "333333" and i = 12 gives "121212121212".
    for (int i = 0; i < 28; i++) {
      ShopCartGoodBean bean = new ShopCartGoodBean();
      bean.name = StringConcat.join("测试测试测试测试测试", i);
      bean.line_id = NumberUtils.concatIntString(i, "");
      bean.codeX = ("" + i) + i + i + i + i + i;
      goodList.add(bean);
    }
    // The first item is flagged before the list reaches the pager, so the flag is already set
    // whichever page is shown first.
    goodList.get(DEFAULT_INDEX).isSelect = true;
    recyclerView.setAdapter(adapter);
    pager =
            new PageController<ShopCartGoodBean>(8, pageView);
    // Every page change marks the current item and replaces the adapter contents with that
    // page's items.
    pager.listener =
            new TakeoutEventHandler(4, this, adapter);

    // setData runs only after the adapter is attached and the pager's listener is assigned, so any
    // page update it triggers already has an adapter to fill.
    pager.setData(goodList);
    // Card reads are hooked twice, on CardReaderHelper and on MifareCardReader, each with its own
    // TestCardReadCallback instance.
    CardReaderHelper.getInstance(this).setCallback(new TestCardReadCallback());
    loadButton = (Button) findViewById(R.id.btn_load);
    testButton = (Button) findViewById(R.id.btn_test);
    clearButton = (Button) findViewById(R.id.btn_clear);
    exitButton = (Button) findViewById(R.id.btn_exit);
    exchangeButton = (Button) findViewById(R.id.btn_exchange);
    testTextView = (TextView) findViewById(R.id.tv_test);
    cameraTextView = (TextView) findViewById(R.id.tv_sunmi_camera);

    final HoverKeyboardView hkv_keyboard =
            (HoverKeyboardView) findViewById(R.id.hkv_keyboard);
    final NestedKeyboardView nkv_keyboard =
            (NestedKeyboardView) findViewById(R.id.nkv_keyboard);
    exchangeButton.setTextColor(
            SkinCompatResources.getColor(
                    context,
                    R.color.v2_theme_1c87ff
            )
    );

    AmountFormatter amountOutboundFormat =
            new AmountFormatter(2, 0);
    amountOutboundFormat.setDigits(2);

    // The nested keyboard's key clicks go to a ListenerAdapter holding this activity and the
    // formatter set up above.
    nkv_keyboard.setOnKeyBoardClickListener(
            new ListenerAdapter(
                    this,
                    amountOutboundFormat
            )
    );

    loadButton.setOnClickListener(
            new TestAddAiGoodsClickListener()
    );
    // exchangeButton and cameraTextView share the TestActivityClickListener class and are told
    // apart only by the second argument, 0 here and 1 for the camera text.
    exchangeButton.setOnClickListener(
            new TestActivityClickListener(this, 0)
    );
    testButton.setOnClickListener(
            new TestClickListener()
    );
    clearButton.setOnClickListener(
            new SimpleClickListener(1)
    );
    exitButton.setOnClickListener(
            new ClickDispatcher(
                    this,
                    8
            )
    );
    cameraTextView.setOnClickListener(
            new TestActivityClickListener(this, 1)
    );
    MifareCardReader.getInstance()
            .setListener(new TestCardReadCallback());
  }

  @Override
  public final
  boolean isReady() {
    return (false);
  }

  @Override
  public final
  boolean dispatchKeyEvent(KeyEvent event) {
    // Only key-down events move the pager, so a press acts once and not again on release. The
    // event is passed on to super either way and is not consumed here.
    if (KeyMapper.isKeyDown(event)) {
      Log.d("tester", "--event---"+event.getKeyCode());
      String inputKey = KeyMapper.keyToText(event);
      boolean shiftPressed = event.isShiftPressed();
      Log.d("tester", "--inputKey---"+inputKey);
      Log.d("tester", "--shiftPressed---"+shiftPressed);
      // The key text from KeyMapper is matched without regard to case; any other key is only
      // logged.
      if ("up".equalsIgnoreCase(inputKey)) {
        pager.movePrevious();
      } else if ("down".equalsIgnoreCase(inputKey)) {
        pager.moveNext();
      }
    }
    return super.dispatchKeyEvent(event);
  }

  @Override
  public final
  void reset() {

  }

  @Override
  public final
  void release() {

  }

  @Override
  public final
  void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    // 只处理本页面请求码的返回数据
    if (requestCode == this.requestCode
            && resultCode == RESULT_OK
            && intent != null) {
      Bundle data = intent.getExtras();
      // A null extras bundle or an absent "data" entry gives null, and then nothing is logged.
      // Otherwise each map is expected to carry TYPE and VALUE keys.
      ArrayList<HashMap<String, String>> result = data == null ? null
              : (ArrayList<HashMap<String, String>>) data.getSerializable("data");
      if (result != null) {
        for (HashMap<String, String> map : result) {
          Log.d("tester", map.get("TYPE"));
          Log.d("tester", map.get("VALUE"));
        }
      }
    }
  }

  @Override
  public final
  void onPause() {
    super.onPause();

  }

  @Override
  public final
  void onResume() {
    super.onResume();
  }

}
