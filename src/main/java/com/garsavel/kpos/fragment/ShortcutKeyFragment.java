/*
 * Shortcut-key settings screen. It shows up to four key templates in a grid and the function keys
 * of the chosen template, and lets the user switch, reset, save as a new template, and apply.
 * Requests go through presenter.model, and each Rx subscription is added to
 * presenter.subscriptions. Results reach this fragment through the view methods it implements
 * (templateLoaded, shortcutKeyAdded, shortcutKeyUpdated, baseResult). EventBus messages from other
 * screens report a goods item assigned to a key, a finished save, a template picked elsewhere, and
 * a deleted template. selectedTemplate against originalTemplate, together with the enabled state
 * of the apply button, records unsaved changes for isReady.
 */
package com.garsavel.kpos.fragment;

import app.kpos.view.ShortcutKeyCallback;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.ACache;
import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.GoodItemBean;
import com.garsavel.kpos.bean.SaveShortcutMessageBean;
import com.garsavel.kpos.bean.ShortcutKeyBean;
import com.garsavel.kpos.bean.ShortcutKeyInfoBean;
import com.garsavel.kpos.bean.ShortcutKeyTemplateBean;
import com.garsavel.kpos.bean.ShortcutKeyTemplateDeleteBean;
import com.garsavel.kpos.contract.ShortcutKeyContract$Model;
import com.garsavel.kpos.model.ShortcutKeyModel;
import com.garsavel.kpos.presenter.ShortcurtKeyPresenter;
import com.garsavel.kpos.ui.ShortcutKeySaveActivity;
import com.garsavel.kpos.ui.ShortcutKeyTemplateActivity;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.StateCallback;

import app.adapter.ShortcutKeyAdapter;
import app.adapter.ShortcutKeyAdapter2;
import app.base.BaseFragment;
import app.callback2.ShortcutKeyCallback3;
import app.callback2.ShortcutKeyListCallback;
import app.callback2.ShortcutKeySaveCallback;
import app.ui.window.EventBusHelper;
import listener.ItemClickListener2;

import api.AppConfig;
import app.base.AppContextHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

import skin.support.content.res.SkinCompatResources;

public class ShortcutKeyFragment extends BaseFragment<ShortcurtKeyPresenter, ShortcutKeyModel> 
        implements ShortcutKeyCallback, View.OnClickListener, ItemClickListener2, ShortcutKeyAdapter.ShortcutKeyListener, StateCallback {

    @BindView(R.id.apply_tv)
    TextView applyTv;
    @BindView(R.id.save_tv)
    TextView saveTv;
    @BindView(R.id.reset_tv)
    TextView resetTv;
    @BindView(R.id.shortcut_template_rv)
    RecyclerView shortcutTemplateRv;
    @BindView(R.id.shortcut_rv)
    RecyclerView shortcutRv;
    @BindView(R.id.key_layout)
    View keyLayout;
    @BindView(R.id.more_template_tv)
    TextView moreTemplateTv;
    @BindView(R.id.root_ll)
    LinearLayout rootLl;

    public ShortcutKeyAdapter shortcutAdapter;
    public ShortcutKeyAdapter2 templateAdapter;
    public String keyName;
    /**
     * Key entry overwritten by the "set_shortcut_key_good" event. It is reset to null whenever
     * fresh key data arrives or the screen is released.
     */
    public ShortcutKeyInfoBean editingKeyInfo;
    /**
     * Latest key data from the server. It is cached under "key_bean" in ACache and handed to the
     * save screen.
     */
    public ShortcutKeyBean.DataDTO keyBean;
    
    /**
     * Display copy of the key functions from keyBean, with closed groups and keys removed by
     * refreshFunctionList.
     */
    public final ArrayList functionList = new ArrayList();
    public List<ShortcutKeyTemplateBean.DataDTOBean.DataDTO> templateList;
    /**
     * originalTemplate is the template treated as applied, and selectedTemplate is the highlighted
     * one. isReady compares the two by reference, not by content.
     */
    public ShortcutKeyTemplateBean.DataDTOBean.DataDTO originalTemplate;
    public ShortcutKeyTemplateBean.DataDTOBean.DataDTO selectedTemplate;
    public ShortcutKeyTemplateBean.DataDTOBean.DataDTO pendingTemplate;

    /**
     * Guards the one-time adapter and listener setup in onResume.
     */
    public boolean needsInit = true;
    public final ArrayList functionNames = new ArrayList();

    public static final int defaultIndex = 0;

    /**
     * Clears all selection and edit state, re-enables apply, then requests the template list
     * again. templateLoaded then rebuilds the screen from the first template.
     */
    @Override
    public final void release() {
        originalTemplate = null;
        selectedTemplate = null;
        pendingTemplate = null;
        keyBean = null;
        editingKeyInfo = null;
        keyName = "";
        setApplyEnabled(true);
        
        ShortcurtKeyPresenter presenter = this.presenter;
        String token = AppConfig.token;
        ShortcutKeyContract$Model model = presenter.model;
        Subscription subscription = model.getShortcutKeyTemplate(token)
                .subscribe(new ShortcutKeyCallback3(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
    }

    @Override
    public final void onClick(View v) {
        String selectTemplateNo;
        Subscription subscription;
        Context context;
        
        switch (v.getId()) {
            case R.id.save_tv: {
                context = getActivity();
                // Passes the current key data to the save screen. When it finishes, that screen is
                // handled here through the "save_shortcut_key" event.
                ShortcutKeyBean.DataDTO keyBean = this.keyBean;
                Intent intent = new Intent(context, ShortcutKeySaveActivity.class);
                intent.putExtra("shortcut_key_bean", keyBean);
                context.startActivity(intent);
                break;
            }
            case R.id.apply_tv: {
                // Apply and reset do nothing until a template is selected.
                if (selectedTemplate != null) {
                    ShortcurtKeyPresenter presenter = this.presenter;
                    String token = AppConfig.token;
                    selectTemplateNo = selectedTemplate.getNo();
                    
                    ShortcutKeyContract$Model model = presenter.model;
                    subscription = model.saveShortcutKey(token, selectTemplateNo)
                            .subscribe(new ShortcutKeySaveCallback(presenter, presenter.context));
                    presenter.subscriptions.add(subscription);
                }
                break;
            }
            case R.id.more_template_tv: {
                context = getActivity();
                Intent intent = new Intent(context, ShortcutKeyTemplateActivity.class);
                // Hands the highlighted template, which may be null, to the full template list
                // screen. A pick there returns through the "select_shortcut_key_template" event.
                intent.putExtra("TemplateBean", selectedTemplate);
                context.startActivity(intent);
                break;
            }
            case R.id.reset_tv: {
                if (selectedTemplate != null) {
                    ShortcurtKeyPresenter presenter = this.presenter;
                    String token = AppConfig.token;
                    selectTemplateNo = selectedTemplate.getNo();
                    
                    ShortcutKeyContract$Model model = presenter.model;
                    // Re-fetches the keys of the selected template, replacing any local key edits.
                    // Apply is enabled again because nothing is left unsaved.
                    subscription = model.getShortcutKey(token, selectTemplateNo)
                            .subscribe(new ShortcutKeyListCallback(presenter, presenter.context));
                    presenter.subscriptions.add(subscription);
                    
                    setApplyEnabled(true);
                }
                break;
            }
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean event) {
        String eventType = event.getType();
        
        switch (eventType) {
            case "set_shortcut_key_good":
                // Assigns the goods item's key to the entry's code and its code to the entry's
                // name. editingKeyInfo must already be set.
                GoodItemBean goodItem = (GoodItemBean) event.getData();
                editingKeyInfo.code = goodItem.key;
                editingKeyInfo.name = goodItem.code;
                shortcutAdapter.updateData(functionList);
                // A disabled apply button marks local key edits, which isReady treats as unsaved
                // and which must be saved before applying.
                setApplyEnabled(false);
                break;
            case "save_shortcut_key":
                SaveShortcutMessageBean saveMessage = (SaveShortcutMessageBean) event.getData();
                int stringResId;
                String message;
                
                if (saveMessage != null) {
                    // The tip combines the template name with a shared-to-server or saved-locally
                    // message, chosen by isShare.
                    stringResId = saveMessage.isShare ? R.string.tip_shared_server_suc : R.string.tip_save_local_suc;
                    message = saveMessage.name + AppUtils.getStringRes(stringResId);
                    showTipPopup(1, message);
                }
                
                // After a save, the selection state is dropped and templates are reloaded. The
                // three broadcasts tell other screens to refresh their shortcut keys and cart.
                setApplyEnabled(true);
                selectedTemplate = null;
                originalTemplate = null;
                pendingTemplate = null;
                
                ShortcurtKeyPresenter presenter = this.presenter;
                String token = AppConfig.token;
                ShortcutKeyContract$Model model = presenter.model;
                Subscription subscription = model.getShortcutKeyTemplate(token)
                        .subscribe(new ShortcutKeyCallback3(presenter, presenter.context));
                presenter.subscriptions.add(subscription);
                
                EventBusHelper.post(new EventBusMessageBean<>("main_shop_cart"));
                EventBusHelper.post(new EventBusMessageBean<>("refresh_shot_key_event"));
                EventBusHelper.post(new EventBusMessageBean<>("refresh_short_cut_key"));
                break;
            case "select_shortcut_key_template":
                pendingTemplate = (ShortcutKeyTemplateBean.DataDTOBean.DataDTO) event.getData();
                int selectedIndex = 0;
                int i = 0;
                
                // Clears every select flag and marks the entry whose number matches the picked
                // one. Setting originalTemplate as well means the pick counts as applied, so
                // isReady stays false. With no match, selectedIndex stays 0 and selectedTemplate
                // keeps its old object.
                while (i < templateList.size()) {
                    templateList.get(i).setSelect(false);
                    if (templateList.get(i).getNo().equals(pendingTemplate.getNo())) {
                        selectedTemplate = templateList.get(i);
                        selectedTemplate.setSelect(true);
                        originalTemplate = selectedTemplate;
                        selectedIndex = i;
                    }
                    i++;
                }
                
                // Moves the picked template to the front so it falls inside the four visible
                // cells. Example: six templates with the pick at index 5 swaps indices 5 and 0.
                // The pick shows first, and the old first template moves out of view.
                Collections.swap(templateList, selectedIndex, 0);
                
                if (templateList.size() > 4) {
                    templateAdapter.updateData(templateList.subList(0, 4));
                } else {
                    templateAdapter.updateData(templateList);
                }
                
                this.presenter.loadShortcutKeys(AppConfig.token, selectedTemplate.getNo());
                setApplyEnabled(true);
                break;
            case "delete_shortcut_key_template_suc":
                // Waits 500 ms before reloading everything through release.
                new Handler().postDelayed(this::release, 500L);
                break;
        }
    }

    @Override
    public final void shortcutKeyAdded(ShortcutKeyBean response) {
        // Stores the new key data, drops any in-progress key edit, redraws the filtered list and
        // caches the data.
        keyBean = response.getData();
        editingKeyInfo = null;
        keyName = "";
        refreshFunctionList();
        ACache.get(AppContextHolder.context).put("key_bean", keyBean);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (needsInit) {
            // Starts with four columns; templateLoaded narrows the column count when fewer
            // templates arrive.
            shortcutTemplateRv.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            templateAdapter = new ShortcutKeyAdapter2(shortcutTemplateRv);
            shortcutTemplateRv.setAdapter(templateAdapter);
            
            shortcutRv.setLayoutManager(new LinearLayoutManager(getActivity()));
            shortcutAdapter = new ShortcutKeyAdapter(shortcutRv);
            shortcutRv.setAdapter(shortcutAdapter);
            
            ShortcurtKeyPresenter presenter = this.presenter;
            String token = AppConfig.token;
            ShortcutKeyContract$Model model = presenter.model;
            Subscription subscription = model.getShortcutKeyTemplate(token)
                    .subscribe(new ShortcutKeyCallback3(presenter, presenter.context));
            presenter.subscriptions.add(subscription);
            
            templateAdapter.setOnRVItemClickListener(this);
            moreTemplateTv.setOnClickListener(this);
            resetTv.setOnClickListener(this);
            saveTv.setOnClickListener(this);
            applyTv.setOnClickListener(this);
            shortcutAdapter.listener = this;
            
            // functionNames is rebuilt only during this one-time setup.
            functionNames.clear();
            functionNames.add("HotKeyItemAddOperate");
            functionNames.add("HotKeyItemSubOperate");
            functionNames.add("HotKeyItemMultiplyOperate");
            functionNames.add("HotKeyItemDivideOperate");
            functionNames.add("HotKeyItemPageUpOperate");
            functionNames.add("HotKeyItemPageDownOperate");
            
            needsInit = false;
        }
    }

    /**
     * The enabled flag is also read by isReady, so disabling it marks pending key edits besides
     * greying the button.
     */
    public final void setApplyEnabled(boolean enabled) {
        if (enabled) {
            applyTv.setBackgroundResource(R.drawable.bg_r4_1c87ff);
            applyTv.setEnabled(true);
            applyTv.setTextColor(SkinCompatResources.getColor(getActivity(), R.color.universal_ffffff));
        } else {
            applyTv.setBackgroundResource(R.drawable.bg_r4_10ffffff);
            applyTv.setTextColor(SkinCompatResources.getColor(getActivity(), R.color.v2_text_45ffffff));
            applyTv.setEnabled(false);
        }
    }

    @Override
    public final void initData2() {
        ShortcurtKeyPresenter presenter = this.presenter;
        // presenter.view and presenter.model must be set before any request here dereferences
        // presenter.model.
        presenter.view = this;
        presenter.model = (ShortcutKeyContract$Model) this.model;
    }

    @Override
    public final void shortcutKeyUpdated(ShortcutKeyBean response) {
        // A response code of "0" means success; on success the key data is stored, cached and
        // redrawn like shortcutKeyAdded.
        if ("0".equals(response.getCode())) {
            keyBean = response.getData();
            editingKeyInfo = null;
            keyName = "";
            ACache.get(AppContextHolder.context).put("key_bean", keyBean);
            refreshFunctionList();
            showTipPopup(1, AppUtils.getStringRes(R.string.tip_reset_template_suc));
        } else {
            showNormalTip(AppUtils.getStringRes(R.string.tip_template_reset_fail));
        }
    }

    @Override
    public final void templateDeleted(ShortcutKeyTemplateDeleteBean response) {
    }

    @Override
    public final void baseResult(BaseBean response) {
        // On code "0", the selected template becomes the applied one, which clears isReady's
        // template difference, and other screens are told to refresh.
        if ("0".equals(response.getCode())) {
            originalTemplate = selectedTemplate;
            showTipPopup(1, AppUtils.getStringRes(R.string.tip_apply_suc));
            EventBusHelper.post(new EventBusMessageBean("refresh_shot_key_event"));
            EventBusHelper.post(new EventBusMessageBean("refresh_short_cut_key"));
            EventBusHelper.post(new EventBusMessageBean("main_shop_cart"));
        } else {
            showNormalTip(AppUtils.getStringRes(R.string.tip_apply_fail));
        }
    }

    @Override
    public final void initView() {
    }

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public final boolean isReady() {
        if (selectedTemplate != originalTemplate) {
            LogUtils2.logWithTag(getClass().getSimpleName().concat("保存提醒"), "originalData:" + 
                    JsonUtils.toJson(originalTemplate) + " exitData:" + JsonUtils.toJson(selectedTemplate));
        }
        // Returns true when the highlighted template is a different object from the applied one,
        // or when apply is disabled because keys were edited.
        return !applyTv.isEnabled() || selectedTemplate != originalTemplate;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void showErrorTip(String message) {
        showNormalTip(message);
    }

    @Override
    public final void baseSaved(BaseBean response) {
    }

    @Override
    public final void templateReset() {
    }

    @Override
    public final void templateLoaded(ShortcutKeyTemplateBean response) {
        // Keys are requested with an empty template number before the templates are shown.
        this.presenter.loadShortcutKeys(AppConfig.token, "");
        
        templateList = response.data.data;
        
        if (!TextUtils.isEmpty(response.data.server_msg)) {
            showNormalTip(response.data.server_msg);
        }
        
        // A null or empty list leaves the grid and both template fields unchanged. Otherwise the
        // first template becomes both selected and applied. The column count is the list size
        // capped at four: 3 templates give 3 columns, and 7 give 4 columns showing the first four.
        if (templateList != null && templateList.size() > 0) {
            selectedTemplate = templateList.get(0);
            selectedTemplate.setSelect(true);
            originalTemplate = selectedTemplate;
            
            if (templateList.size() > 4) {
                shortcutTemplateRv.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                templateAdapter.updateData(templateList.subList(0, 4));
            } else {
                shortcutTemplateRv.setLayoutManager(new GridLayoutManager(getActivity(), templateList.size()));
                templateAdapter.updateData(templateList);
            }
        }
    }

    /**
     * keyBean must be non-null. Groups whose is_open is "0" are dropped from the display list.
     * Inside each remaining group, keys whose is_open is "0" are removed from the list that
     * getChildren returns. Example: groups with is_open "1", "0", "1" leave two groups.
     */
    public final void refreshFunctionList() {
        functionList.clear();
        functionList.addAll(keyBean.getFunctions());
        
        Iterator dataIterator = functionList.iterator();
        while (dataIterator.hasNext()) {
            ShortcutKeyBean.DataDTO.FunctionsDTO funcDto = 
                    (ShortcutKeyBean.DataDTO.FunctionsDTO) dataIterator.next();
            
            if (TextUtils.equals("0", funcDto.getIs_open())) {
                dataIterator.remove();
                continue;
            }
            
            Iterator childIterator = funcDto.getChildren().iterator();
            while (childIterator.hasNext()) {
                ShortcutKeyInfoBean keyInfo = (ShortcutKeyInfoBean) childIterator.next();
                if (TextUtils.equals("0", keyInfo.is_open)) {
                    childIterator.remove();
                }
            }
        }
        
        shortcutAdapter.updateData(functionList);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.shortcut_key_fragemnt;
    }

    @Override
    public final void onItemClick(int position, View view, ViewGroup group) {
        // Negative positions are ignored. position indexes the adapter's shown items, which are at
        // most the first four templates.
        if (position < 0) {
            return;
        }
        if (selectedTemplate != null) {
            selectedTemplate.setSelect(false);
        }
        
        // Only selectedTemplate changes, so isReady reports a change until apply succeeds. The new
        // template's keys are loaded for preview.
        selectedTemplate = templateAdapter.getItem(position);
        selectedTemplate.setSelect(true);
        templateAdapter.notifyDataSetChanged();
        
        this.presenter.loadShortcutKeys(AppConfig.token, selectedTemplate.getNo());
        setApplyEnabled(true);
    }
}
