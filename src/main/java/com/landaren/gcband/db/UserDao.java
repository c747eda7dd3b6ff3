/*
 * Declares user storage: look up a user by phone as observable data, save a user, and delete all
 * users.
 */
package com.landaren.gcband.db;

import android.arch.lifecycle.LiveData;

import com.landaren.gcband.vo.User;

/**
 * The logged-in user, one row per phone.
 */
public abstract class UserDao {
    public abstract LiveData<User> getUserByPhone(String phone);

    public abstract void insert(User user);

    public abstract void clearAll();
}
