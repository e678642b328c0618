/*
 * Empty BaseModel subclass that adds no fields or methods.
 */
package app.api;

import com.example.pklibrary.base.BaseModel;

public final class StubModelO0 extends BaseModel
{
}
