/*
 * Three room type codes, numbered 1 to 3, as int constants.
 */
package com.valvaro.hotels.constants2;

public @interface RoomType {
    int ROOM_1 = 1;
    int ROOM_2 = 2;
    int ROOM_3 = 3;
}
