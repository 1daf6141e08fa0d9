package com.ixvitor.nationclans.extra;

import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;

/**
 * The map type is carried in the class signature.
 */
final class PlayerMapTypeToken extends TypeToken<LinkedHashMap<String, ExtraData.Player>> {
    PlayerMapTypeToken() {
        super();
    }
}
