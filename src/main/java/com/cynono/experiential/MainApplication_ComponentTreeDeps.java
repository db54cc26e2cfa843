/*
 * Empty class that declares no members, fields or behaviour.
 */
package com.cynono.experiential;

class MainApplication_ComponentTreeDeps {
}
