// Stand-in for appcompat's MenuPresenter.Callback (PresenterCallback, whose menu parameter the code takes as nullable).
package menu

import androidx.appcompat.view.menu.MenuBuilder

interface PresenterCallback {
    fun onCloseMenu(menu: MenuBuilder?, allClosing: Boolean)
    fun onOpenSubMenu(menu: MenuBuilder): Boolean
}
