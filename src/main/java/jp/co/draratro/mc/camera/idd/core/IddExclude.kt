/*
 * Declares an empty marker interface with no members to implement.
 */
package jp.co.draratro.mc.camera.idd.core

interface IddExclude
