package com.ixvitor.nationclans.extra;

import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;

/**
 * The type Gson reads the saved players with: a map of player UUID to ExtraData.Player.
 */
final class PlayerMapTypeToken extends TypeToken<LinkedHashMap<String, ExtraData.Player>> {
}
