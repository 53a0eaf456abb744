package cn.zhui.client2715364;

/**
 * The option menu screen (the account area writes it); its plain form, which ListItem names.
 */
public class OptionListActivity extends BaseActivity {
}
