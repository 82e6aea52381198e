/*
 * Container for the saved history accounts that PreferencesManager loads and stores.
 */
package cn.com.dalbeno.ruiniu.login.entity;

import java.util.List;

/**
 * @类名描述 登陆历史账号列表
 */
public class HistoryAccounts {
    public List<Account> accounts;
}
