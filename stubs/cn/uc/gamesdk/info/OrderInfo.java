/*
 * Stand-in for UC's SDK (not served here): the order of a payment that went through. This
 * stand-in bills nothing, so it never makes one.
 */
package cn.uc.gamesdk.info;

public class OrderInfo {
}
