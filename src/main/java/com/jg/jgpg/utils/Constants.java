/*
 * Keeps shared string constants: data key names, two kinds of placeholder value, and the resource
 * paths of the gun part models. Code elsewhere uses them so that keys and paths are spelled the
 * same everywhere.
 */
package com.jg.jgpg.utils;

public class Constants {

    //Gun
    public static final String EMPTYID = "";
    /**
     * This is the default name for JgPlayerData's model and pose. Keep it separate from EMPTYID,
     * which NBTUtils uses as the gun-id default.
     */
    public static final String EMPTY = "empty";

    public static final String ID = "id";
    public static final String BULLETPATH = "bulletpath";
    public static final String LOADED = "loaded";
    public static final String HASSCOPE = "has_scope";
    public static final String BULLETS = "bullets";
    public static final String EXTRADATA = "extradata";
    public static final String INVENTORY = "inventory";

    //Models
    public static final String PPHAMMER       =  "jgpg:item/special/pirate_pistol_h";
    public static final String PRVHAMMER      =  "jgpg:item/special/primitive_revolver_h";
    public static final String PRVCHAMBER     =  "jgpg:item/special/primitive_revolver_chamber";
    public static final String PRHAMMER       =  "jgpg:item/special/pirate_rifle_h";
    public static final String PRSCOPE        =  "jgpg:item/special/pirate_rifle_scope";
    public static final String THAMMER        =  "jgpg:item/special/trabuco_h";

}
