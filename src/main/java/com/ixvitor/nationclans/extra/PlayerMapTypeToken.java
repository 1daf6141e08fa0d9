package com.ixvitor.nationclans.extra;

import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;

/**
 * The map type is carried in the class signature. Creating an instance always throws.
 */
final class PlayerMapTypeToken extends TypeToken<LinkedHashMap<String, ExtraData.Player>> {
    PlayerMapTypeToken() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
}
