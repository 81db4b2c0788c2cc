/*
 * Declares an empty base class for controllers, with no fields or methods.
 */
package com.zenbevan.ai.core.controller;

public class BaseController {
}
