package cn.zhui.client2715364.view;

import cn.zhui.client2715364.BaseActivity;

/**
 * The list's items on a map of its own screen; its plain form, which ListLoadTask names.
 */
public class CListGMapView extends BaseActivity {
}
