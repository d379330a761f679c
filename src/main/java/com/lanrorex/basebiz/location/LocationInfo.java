package com.lanrorex.basebiz.location;

/**
 * The data of the server location answer. No caller reads its content.
 */
public class LocationInfo {
}
