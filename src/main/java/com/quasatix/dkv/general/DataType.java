package com.quasatix.dkv.general;

public enum DataType {
    DIARY("Agenda"),
    HISTORICAL("Histórico");

    public final String key;

    DataType (String key){
        this.key = key;
    }

    /**
     * Buscador por campo Key
     * @param key La clave buscada
     * @return El tipo correspondiente o nulo
     */
    public static DataType fromKey(String key) {
        for(DataType type : values()) {
            if(type.key.equals(key))
                return type;
        }
        return null;
    }
}
