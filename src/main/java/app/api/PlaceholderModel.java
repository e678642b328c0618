/*
 * Empty BaseModel subclass; ApplicationViewModel.createModel returns a new one.
 */
package app.api;

import com.example.pklibrary.base.BaseModel;

public final class PlaceholderModel extends BaseModel
{
}
