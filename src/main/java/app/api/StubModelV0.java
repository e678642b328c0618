/*
 * Empty BaseModel subclass that adds no fields or methods.
 */
package app.api;

import com.example.pklibrary.base.BaseModel;

public final class StubModelV0 extends BaseModel
{
}
