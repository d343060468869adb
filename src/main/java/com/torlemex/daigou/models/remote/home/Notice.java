package com.torlemex.daigou.models.remote.home;

import java.io.Serializable;

/**
 * A home notice; no caller reads its fields yet.
 */
public class Notice implements Serializable {
}
